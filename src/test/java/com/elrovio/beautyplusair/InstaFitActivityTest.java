/*
 * Tests the screen that fits a shared photo into a square before passing it on. One test reaches
 * it from a processed check-photo screen, taps share and inspects the picture sent. The other
 * builds it straight from an intent that carries a photo path, or carries none. Phone.setUp runs
 * before each test, so storage, cameras and the local servers are ready.
 */
package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.Phone.nextStarted;
import static com.elrovio.beautyplusair.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.elrovio.utils.AppConfig;
import com.elrovio.utils.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The insta-fit screen, opened from the check-photo screen's Instagram item.
 */
@RunWith(RobolectricTestRunner.class)
public class InstaFitActivityTest {
    /**
     * The sandbox application, used to read the output width setting, to build intents and to
     * reach the cache folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
    }

    @Test
    public void shareFitsThePhotoIntoAWhiteSquareAndSendsItToInstagram() throws Exception {
        CheckPhotoActivity check = CheckPhotoActivityTest.openProcessed();
        // The intent the check-photo screen starts after share(check, 3) builds this screen, so it
        // arrives with the extras that screen puts in.
        CheckPhotoActivityTest.share(check, 3);
        InstaFitActivity activity = Robolectric.buildActivity(InstaFitActivity.class, nextStarted(check)).setup().get();

        activity.findViewById(R.id.iv_share).performClick();
        // The share tap finishes the screen at once, but the outgoing intent may come only after
        // posted work runs, so waitFor turns the main looper until one is queued.
        assertTrue(activity.isFinishing());
        waitFor(activity, "sent", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = nextStarted(activity);
        assertEquals("com.instagram.android", sent.getPackage());
        // The stream extra is a file Uri; its path is the square picture, which must lie directly
        // in the camera folder.
        File square = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(StoragePaths.CAMERA_DIR), square.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(square.getPath());
        // The configured output width is the expected width and height alike, since the result is
        // square.
        int size = AppConfig.getOutputWidth(app);
        assertEquals(size, picture.getWidth());
        assertEquals(size, picture.getHeight());
        // The upright photo fills the height, with white to its sides.
        assertTrue(Color.red(picture.getPixel(2, size / 2)) > 250 && Color.blue(picture.getPixel(2, size / 2)) > 250);
        // A pixel near the top of the centre column lies inside the upright photo, so its red
        // stays under 230, which a white border would not.
        assertTrue(Color.red(picture.getPixel(size / 2, 2)) < 230);
    }

    @Test
    public void cancelClosesAndSoDoesAMissingPicture() throws Exception {
        File photo = new File(app.getCacheDir(), "shared.jpg");
        // A 640 by 480 scene saved as a quality-90 JPEG in the cache, handed over by path so the
        // screen starts without the check-photo screen.
        Files.write(photo.toPath(), Phone.jpeg(Phone.scene(640, 480), 90));
        InstaFitActivity activity = Robolectric.buildActivity(InstaFitActivity.class,
                new Intent(app, InstaFitActivity.class).putExtra("SHARE_PIC_PATH", photo.getPath())).setup().get();
        activity.findViewById(R.id.iv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel only finishes; no share intent may be queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        InstaFitActivity empty = Robolectric.buildActivity(InstaFitActivity.class,
                new Intent(app, InstaFitActivity.class)).setup().get();
        // Without the path extra, setup alone finishes the screen and shows the initialize_failed
        // toast.
        assertTrue(empty.isFinishing());
        assertEquals(app.getString(R.string.initialize_failed), ShadowToast.getTextOfLatestToast());
    }
}
