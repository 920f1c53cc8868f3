/*
 * Tests AudioPoller in two ways. The first checks its voice test on raw 16-bit samples. The second
 * checks that a recorder that fails to initialize leaves the poller in ERROR_NOT_READY with no
 * recorder kept.
 */
package com.elrovio.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class AudioPollerTest {

    /** A microphone that another app holds: the recorder is made but never initialized. */
    @Implements(AudioRecord.class)
    public static class ShadowBusyMicrophone {
        /**
         * Replaces AudioRecord's native setup so no real microphone is opened.
         */
        @Implementation
        protected int native_setup(Object thiz, Object attributes, int[] sampleRate, int channelMask,
                int channelIndexMask, int audioFormat, int buffSizeInBytes, int[] sessionId,
                android.os.Parcel attributionSource, long nativeRecordInJavaObj, int maxSharedAudioHistoryMs,
                int halInputFlags) {
            // A non-zero setup result leaves the AudioRecord in its uninitialized state.
            return -1;
        }
    }

    @Test
    public void quietNoiseIsNoVoiceAndLoudSamplesOfEitherSignAre() {
        // Samples up to 40 in size, of either sign, count as quiet.
        assertFalse(AudioPoller.hasVoice(new short[]{-1, 3, -7, 0, 12, -40}));
        assertTrue(AudioPoller.hasVoice(new short[]{0, 300}));
        // Both +300 and -300 count, so the check goes by magnitude; the threshold lies between 40
        // and 300.
        assertTrue(AudioPoller.hasVoice(new short[]{0, -300}));
    }

    @Test
    @Config(shadows = ShadowBusyMicrophone.class)
    public void aRecorderThatCannotInitializeIsReleased() {
        AudioPoller poller = new AudioPoller();
        // Runs the poll task directly on the test thread, so the status can be checked right
        // after.
        poller.task.run();
        assertEquals(AudioPoller.ERROR_NOT_READY, poller.getStatus());
        assertNull(poller.recorder);
    }
}
