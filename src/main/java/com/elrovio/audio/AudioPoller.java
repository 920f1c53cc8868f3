/*
 * Captures mono 16-bit microphone audio into a circular short buffer owned by RecordTask, which
 * fills it on a thread from a two-thread pool, and lets the caller drain whole frames from it.
 * start() submits the task unless the current recorder is already initialized and recording.
 * stop() clears the recording flag that keeps the task's loop running and releases the recorder.
 * readSamples copies from the task's readPos up to its writePos and moves readPos forward.
 * syncReadPos jumps readPos to the newest frame. status holds the error code RecordTask last
 * wrote.
 */
package com.elrovio.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AudioPoller {

    public final static String TAG = "AudioSoftwarePoller";
    public final static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    public final static int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    public final static int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;

    // error code
    public final static int ERROR_INIT = -1;
    public final static int ERROR_NOT_READY = -2;
    public final static int ERROR_NOT_RECORDING = -3;

    /**
     * With the default 1024 samples per frame, 43 frames are 44032 samples, just under one second
     * at 44100 Hz.
     */
    public final static int BUFFER_FRAME_COUNT = 43;  // about 1s audio
    public static int SAMPLE_RATE = 44100;

    AudioRecord recorder;
    public RecordTask task;

    int readPos;
    int writePos;
    int available;
    public int sampleCount;
    int tailLength;

    /**
     * 1 is the non-error value that RecordTask.run writes at the start of each run; the error
     * codes are negative.
     */
    int status = 1;
    boolean recording = false;

    private Executor executor;

    public AudioPoller() {
        task = new RecordTask(this);
        executor = Executors.newFixedThreadPool(2);
    }

    /**
     * Detect the voice sound
     * @return true if any sample's magnitude has bit 8 set
     */
    public static boolean hasVoice(short[] samples) {
        boolean ret = false;
        // Uses bit 8 (value 256) of the magnitude only: a sample of 300 sets it, but 600 (binary
        // 1001011000) does not.
        for (short sample : samples) {
            // Tests bit 8 (value 256) of the sample's magnitude, so small negative samples do not
            // count; the loop stops at the first match.
            if ((Math.abs(sample) & 1 << 8) != 0) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public void setSamplesPerFrame(int samplesPerFrame) {
        // Ignored while recording, because RecordTask sizes its buffers from samplesPerFrame in
        // initRecorder; a new value applies from the next start().
        if (!recording)
            this.task.samplesPerFrame = samplesPerFrame;
    }

    public boolean isRecording() {
        return recording;
    }

    public void start() {
        if ((recorder != null) && (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                && (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {
            return;
        } else {
            executor.execute(task);
        }

    }

    public void stop() {
        // Clearing the flag first ends the task's while loop; setting recorder to null is also
        // checked at the top of that loop.
        recording = false;
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                recorder = null;
            }
        }
    }

    public void syncReadPos() {
        // Places readPos one frame behind writePos so the next read returns only the newest frame;
        // example: writePos 3072 with 1024-sample frames gives readPos 2048.
        if (task.writePos > 0) {
            task.readPos = task.writePos - task.samplesPerFrame;
        } else {
            // With writePos at 0 the newest frame is at the buffer's end, used only once the
            // buffer has filled; example: bufferSize 44032 gives readPos 43008.
            if (task.ready)
                task.readPos = task.bufferSize - task.samplesPerFrame;
        }
    }

    public short[] readSamples() {
        readPos = task.readPos;
        // Every path leaves on the first pass, so the loop body runs at most once.
        while (true) {
            writePos = task.writePos;
            // Returns null, not an empty array, when fewer than one frame sits before writePos,
            // including just after a wrap to a small writePos.
            if (writePos == 0 || writePos < this.task.samplesPerFrame) {
                Log.i("AUDIO_READ_BUFFER", "Buffer empty or smaller than samples_per_frame");
                sampleCount = 0;
                break;
            }

            // Samples can be got from readPos...writePos.
            if (writePos < readPos) { // The writePos has wrapped around the buffer
                // Example: bufferSize 44032, readPos 43008, writePos 2048 gives 44032 - 40960 =
                // 3072 samples available.
                available = task.bufferSize - Math.abs(writePos - readPos);
            } else {
                available = writePos - readPos;
            }
            // Rounds down to whole frames; readPos is still set to writePos below, so a partial
            // frame left over is skipped rather than returned later.
            sampleCount = (available / this.task.samplesPerFrame) * this.task.samplesPerFrame;
            short[] samples = new short[sampleCount];
            // Copy out the latest samples.

            if (writePos < readPos) { // The writePos has wrapped around the buffer
                // Continuing the example, 1024 samples come from the buffer's tail and the
                // remaining 2048 from its start.
                tailLength = this.task.bufferSize - readPos;
                System.arraycopy(this.task.samples, readPos, samples, 0, tailLength);
                System.arraycopy(this.task.samples, 0, samples, tailLength, sampleCount - tailLength);
            } else {
                System.arraycopy(this.task.samples, readPos, samples, 0, sampleCount);
            }

            this.task.readPos = writePos;
            // totalFrames grows by whole frames only, matching the number of samples returned.
            this.task.totalFrames += available / this.task.samplesPerFrame;

            return samples;
        }
        return null;
    }

    public int getStatus() {
        return this.status;
    }
}
