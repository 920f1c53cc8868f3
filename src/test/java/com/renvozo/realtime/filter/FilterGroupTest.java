/*
 * Checks that a FilterGroup hands on to each of its filters the surface size the renderer gives
 * it, the origin size and the very TrackingResult object it is given.
 */
package com.renvozo.realtime.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.renvozo.realtime.render.GPUImageRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterGroupTest {

    @Test
    public void sizesAndTrackingReachEveryFilterOfTheGroup() {
        // Three filters, so a group that passed values only to its first or its last filter would
        // fail.
        List<BaseFilter> filters = Arrays.asList(new BaseFilter(), new BaseFilter(), new BaseFilter());
        FilterGroup group = new FilterGroup(filters);
        TrackingResult tracking = new TrackingResult();

        // The renderer sizes its filter with setSize, which must reach the group's FBO set-up.
        new GPUImageRenderer(group, GPUImageRenderer.MODE_BUFFER).onSurfaceChanged(null, 720, 1280);
        // The 640x480 origin must land in each filter's outputWidth and outputHeight, apart from
        // the 720x1280 size set through the renderer.
        group.setOrigin(640, 480);
        group.setTrackingResult(tracking);

        for (BaseFilter filter : filters) {
            assertEquals(720, filter.getWidth());
            assertEquals(1280, filter.getHeight());
            assertEquals(640, filter.outputWidth);
            assertEquals(480, filter.outputHeight);
            // assertSame requires the same TrackingResult instance in every filter, not an equal
            // copy.
            assertSame(tracking, filter.renderState);
        }
    }
}
