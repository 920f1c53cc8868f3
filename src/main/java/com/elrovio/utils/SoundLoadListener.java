package com.elrovio.utils;

import android.media.SoundPool;

/**
 * Handles load events for SoundPlayer and replays a request that arrived before loading finished.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    /**
     * <p>
     * The "outer this" reference to the SoundPlayer that we are bound to.
     */
    final SoundPlayer player;

    /**
     * @param player <p>
     *               The "Outer this" reference to the SoundPlayer.
     */
    SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Set on any load event, even when status reports a failure.
        player.loaded = true;
        if (player.pendingPlay) {
            // Plays through play, which clears pendingPlay once the sample plays, so later load
            // events do not play it again.
            player.play(player.pendingSoundId);
        }
    }
}
