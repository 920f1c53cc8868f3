/*
 * Checks the filter chains FilterUtils builds: each is a FilterGroup that starts with a
 * BaseFilter, then, with smoothing or beauty on, adds a horizontal and a vertical Gauss pass, and
 * then the filters of the chosen effect. Asking for id 1 must throw IllegalStateException instead
 * of returning a chain.
 */
package com.renvozo.realtime.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.filter.BeautyFilter;
import com.renvozo.realtime.filter.BlurFilter;
import com.renvozo.realtime.filter.FilterGroup;
import com.renvozo.realtime.filter.GaussHorizontalFilter;
import com.renvozo.realtime.filter.GaussVerticalFilter;
import com.renvozo.realtime.filter.MapyFilter;
import com.renvozo.realtime.filter.ProcessFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cast is unchecked, so a result that is not a FilterGroup fails the test with a
     * ClassCastException rather than a failed comparison.
     */
    private static List<Class<?>> chain(BaseFilter group) {
        List<Class<?>> classes = new ArrayList<>();
        for (BaseFilter filter : ((FilterGroup) group).getFilters()) {
            classes.add(filter.getClass());
        }
        return classes;
    }

    @Test
    public void chainIsBaseThenSmoothingThenTheEffectOfTheId() {
        // Id 0 with both flags false gives a group holding only the BaseFilter.
        assertEquals(Arrays.asList(BaseFilter.class), chain(FilterUtils.getFilter(context, 0, false, false)));
        // FILTER_ID_126 with the first flag true adds the two Gauss passes ahead of that effect's
        // ProcessFilter and BlurFilter.
        assertEquals(Arrays.asList(BaseFilter.class, GaussHorizontalFilter.class, GaussVerticalFilter.class,
                        ProcessFilter.class, BlurFilter.class),
                chain(FilterUtils.getFilter(context, FilterUtils.FILTER_ID_126, true, false)));
        // With both on, beauty wins.
        assertEquals(Arrays.asList(BaseFilter.class, GaussHorizontalFilter.class, GaussVerticalFilter.class,
                        BeautyFilter.class, MapyFilter.class),
                chain(FilterUtils.getFilterForStyle(context, "assets/style/g2", true, true)));
    }

    // CameraFragment falls back to id 0 on this exception.
    @Test(expected = IllegalStateException.class)
    public void unknownIdThrows() {
        // The test passes only if this call throws IllegalStateException; any returned chain fails
        // it.
        FilterUtils.getFilter(context, 1, false, false);
    }
}
