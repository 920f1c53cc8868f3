/*
 * Checks the filter list from Phone.filters(), which has 43 entries: entry 0 is of type -1 and the
 * other 42 are what the random slot picker and the thumbnail generator use.
 */
package com.elrovio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrovio.beautyplusair.Phone;
import com.elrovio.beautyplusair.entity.FilterEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.TreeSet;

/** The filter list, the random filter's positions in it, and the thumbnails made from it. */
@RunWith(RobolectricTestRunner.class)
public class FilterListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theRandomFilterTakesTheNextGroupAndReachesEveryPositionFromOneTo42() throws Exception {
        // The 42 remaining entries, after entry 0, are the only ones the slot picker may return.
        List<FilterEntity> filters = Phone.filters();
        assertEquals(43, filters.size());
        assertEquals(-1, filters.get(0).getType());
        TreeSet<Integer> reached = new TreeSet<>();
        for (int type = 0; type < 3; type++) {
            for (int i = 0; i < 1000; i++) {
                // The counter is set before each draw so that each draw starts from the same
                // state.
                SlotSequencer.setCounter(type);
                int position = SlotSequencer.nextSlot();
                // After type 0 the slot must be of type 1, after 1 of type 2, and after 2 of type
                // 0.
                assertEquals(position + " after type " + type, (type + 1) % 3, filters.get(position).getType());
                reached.add(position);
            }
        }
        // Across 3000 draws, every position from 1 to 42 must come up at least once, and position
        // 0 never does.
        assertEquals(42, reached.size());
        assertEquals(1, (int) reached.first());
        assertEquals(42, (int) reached.last());
    }

    @Test
    public void thumbnailsAreRenderedForEveryFilterOntoTheIcon() throws Exception {
        FilterThumbnailGenerator.generateThumbnails(context, "sample");

        List<FilterEntity> filters = Phone.filters();
        String[] groups = {"14", "28", "42"};
        // Starts at 1 to skip the type -1 entry, which gets no thumbnail.
        for (int i = 1; i < filters.size(); i++) {
            // Entries are grouped by fourteens: (i - 1) / 14 sends 1–14 to "14", 15–28 to "28" and
            // 29–42 to "42"; for example i = 15 gives 1, which is "28".
            File thumb = new File(PhotoLib.CAMERA_DIR + "BeautyPlusAir/Thumb/sample/" + groups[(i - 1) / 14] + "/" + filters.get(i).getImage());
            Bitmap image = BitmapFactory.decodeFile(thumb.getPath());
            // Each thumbnail must decode and be 96 pixels wide.
            assertTrue(thumb.getPath(), image != null && image.getWidth() == 96);
        }
    }
}
