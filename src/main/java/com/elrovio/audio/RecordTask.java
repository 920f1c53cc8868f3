/*
 * Opens the microphone AudioRecord for its AudioPoller, then loops reading one frame at a time
 * into a direct ByteBuffer and copying the shorts into the circular samples array, advancing
 * writePos. The loop runs while poller.recording is true. Setup and read failures set
 * poller.status to an error code and call poller.stop(). AudioPoller.readSamples and syncReadPos
 * read and move readPos. ready turns true once BUFFER_FRAME_COUNT reads have landed.
 */
package com.elrovio.audio;

import android.media.AudioRecord;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordTask implements Runnable {

    /**
     * Counted in shorts; AudioRecord is given bufferSize * 2 bytes for 16-bit samples.
     */
    public int bufferSize; // In unit of short
    public short[] samples;
    public ByteBuffer byteBuffer;
    public int samplesPerFrame;
    public int writePos; // The write pointer for samples buffer, in unit of short
    public int readPos; // The read pointer for samples buffer, in unit of short
    public int frameCount;
    public int totalFrames;
    /**
     * Once set, ready and frameCount are not reset by initRecorder, so they carry over between
     * runs.
     */
    public boolean ready;

    final AudioPoller poller;

    public RecordTask(AudioPoller poller) {
        this.poller = poller;
        samplesPerFrame = 1024;
        writePos = 0;
        readPos = 0;
        frameCount = 0;
        totalFrames = 0;
        ready = false;
    }

    private boolean initRecorder() {
        // Each run restarts both positions at zero because a new samples array is allocated below.
        writePos = 0;
        readPos = 0;
        if (poller.recorder != null) {
            poller.recorder.release();
            poller.recorder = null;
        }
        int minSize = AudioRecord.getMinBufferSize(AudioPoller.SAMPLE_RATE, AudioPoller.CHANNEL_CONFIG, AudioPoller.ENCODING);
        boolean result = true;
        // Make sure that the bufferSize is greater than one frame data, and save 1s audio data
        // to the circular buffer.
        bufferSize = samplesPerFrame * AudioPoller.BUFFER_FRAME_COUNT;
        if (bufferSize < minSize) {
            // Both branches give a multiple of samplesPerFrame; example: samplesPerFrame 1024 and
            // minSize 50000 give (48 + 1) * 1024 * 2 = 100352.
            bufferSize = ((minSize / samplesPerFrame) + 1) * samplesPerFrame * 2;
        }

        // One frame of 16-bit samples in native byte order, so asShortBuffer decodes the bytes
        // AudioRecord writes.
        byteBuffer = ByteBuffer.allocateDirect(samplesPerFrame * 2).order(ByteOrder.nativeOrder());
        samples = new short[bufferSize];
        try {
            poller.recorder = new AudioRecord(AudioPoller.AUDIO_SOURCE, AudioPoller.SAMPLE_RATE, AudioPoller.CHANNEL_CONFIG, AudioPoller.ENCODING, bufferSize * 2);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            if (poller.recorder != null)
                poller.recorder.release();
            poller.recorder = null;
            result = false;
            // Only IllegalArgumentException from the constructor is caught here; run() maps a
            // false result to ERROR_INIT.
            System.gc();
        }
        return result;
    }

    @Override
    public void run() {
        poller.status = 1;
        if (!initRecorder()) {
            poller.status = AudioPoller.ERROR_INIT;
            poller.stop();
            return;
        }

        // An AudioRecord can be constructed yet not reach STATE_INITIALIZED, for example when the
        // microphone is unavailable, so construction alone does not prove it usable.
        if ((poller.recorder == null) || (poller.recorder.getState() != AudioRecord.STATE_INITIALIZED)) {
            poller.status = AudioPoller.ERROR_NOT_READY;
            if (poller.recorder != null) {
                poller.stop();
            }
            return;
        }

        try {
            poller.recorder.startRecording();
            if (poller.recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                poller.status = AudioPoller.ERROR_NOT_RECORDING;
                poller.stop();
                return;
            }

            poller.recording = true;
            while (poller.recording) {
                // stop() sets recorder to null; seeing that here ends the task with ERROR_INIT
                // even though recording may already be false.
                if (poller.recorder == null) {
                    poller.status = AudioPoller.ERROR_INIT;
                    return;
                }

                int n = 0;
                if (poller.recorder != null) {
                    if (samples == null) {
                        samples = new short[bufferSize];
                    }
                    if (byteBuffer == null)
                        byteBuffer = ByteBuffer.allocateDirect(samplesPerFrame * 2).order(ByteOrder.nativeOrder());

                    ((Buffer) byteBuffer).position(0);
                    n = poller.recorder.read(byteBuffer, samplesPerFrame * 2);
                    if (n > 0) {
                        // Converts the byte count to a count of 16-bit samples.
                        n >>= 1;

                        // Keeps the copy inside the array; example: writePos 43520 and n 1024 with
                        // bufferSize 44032 give n 512, and the other 512 samples of this read are
                        // dropped.
                        if ((writePos + n) > bufferSize)
                            n = bufferSize - writePos;
                        byteBuffer.asShortBuffer().get(samples, writePos, n);

                        // Wraps to exactly 0 when the copy ends at the buffer's end.
                        writePos = (writePos + n) % bufferSize;
                        frameCount++;
                        // Counts reads rather than samples, so ready turns true after 43
                        // successful reads, whatever their size.
                        if ((frameCount >= AudioPoller.BUFFER_FRAME_COUNT) && (!ready))
                            ready = true;
                    } else {
                        // A read of zero or less, including an error code, ends the task and stops
                        // the poller, without changing status.
                        poller.stop();
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception thrown in the loop ends the task here, and status keeps its last
            // value.
            ex.printStackTrace();
            Log.e("zby log", "audio error");
        }
    }
}
