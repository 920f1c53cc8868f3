package com.elrovio.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * This class uses the SoundPool API to play short sound files. <br/>
 * <br/>
 * This is so that they can be played decently rapidly and without many delays,
 * without needing to load up Overlapping MediaPlayer for each instance. If you
 * want to play a music file for a longer duration use MediaPlayer instead of
 * this class. <br/>
 * <br/>
 * To use this class, call {@link #loadSound(int)} passing in a resourceID that
 * points to a sound file to load (the /res/raw/ directory is a good place to
 * store small sounds). Then call {@link #play(int)} when you wish to play
 * it, passing in the same resource ID.
 */
@SuppressLint("UseSparseArrays")
public class SoundPlayer {
    /**
     * The {@link android.media.SoundPool} used to play sounds.
     */
    private SoundPool soundPool = null;

    /**
     * A {@link java.util.Map} from resource IDs to load IDs.
     */
    private Map<Integer, Integer> soundIds = null;

    /**
     * The {@link android.media.AudioManager}.
     */
    private AudioManager audioManager = null;

    /**
     * The current {@link Context} where the sound is played.
     */
    private Context context = null;

    /**
     * Have we finished loading the sounds.
     */
    boolean loaded = false;

    /**
     * Should we play a sound after loading.
     */
    boolean pendingPlay = false;

    /**
     * The sound ID to play when we have finished loading.
     */
    int pendingSoundId = 0;

    /**
     * @param context       The current context.
     * @param maxSimultanes The maximum number of simultaneous sounds allowed.
     */
    public SoundPlayer(Context context, int maxSimultanes) {
        this.context = context;
        // Plays on STREAM_MUSIC with quality 0; the pool's load callback sets loaded.
        this.soundPool = new SoundPool(maxSimultanes, AudioManager.STREAM_MUSIC,
                0);
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        this.soundIds = new HashMap<>();
        audioManager = (AudioManager) this.context
                .getSystemService(Context.AUDIO_SERVICE);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void loadSound(int soundResourceId) {
        // Maps resource id to the pool's sample id; load runs asynchronously and completes later.
        this.soundIds.put(soundResourceId, soundPool.load(context,
                soundResourceId, 1));
    }

    public void play(int soundResourceId) {
        // The request is recorded first so that, if no sample has loaded yet, the load callback
        // can play it.
        pendingSoundId = soundResourceId;
        pendingPlay = true;
        // The volume is the current music level as a fraction of the maximum, from 0 to 1.
        float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        streamVolume = streamVolume
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // loaded turns true after the first sample loads, even while other samples are still
        // loading; a sample not ready yet makes play return 0 and the request stays pending.
        Integer soundId = soundIds.get(soundResourceId);
        if (loaded && soundId != null) {
            if (soundPool.play(soundId, streamVolume,
                    streamVolume, 1, 0, 1f) != 0) {
                pendingPlay = false;
            }
        }
    }
}
