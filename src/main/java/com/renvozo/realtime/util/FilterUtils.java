/*
 * Turns a numeric effect id, or a style asset path, into one FilterGroup that chains filter stages
 * in a fixed order. Both builders fill a LinkedList the same way: a BaseFilter, then either a
 * beauty or a process smoothing chain of two Gauss passes and a finishing filter, then one effect
 * stage. They then hand the list and its size to FilterGroup. The id builder logs the request and
 * picks the effect through a switch over the constants below. Each call builds fresh filter
 * objects and keeps no state.
 */
package com.renvozo.realtime.util;

import android.content.Context;

import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.filter.BeautyFilter;
import com.renvozo.realtime.filter.BlurFilter;
import com.renvozo.realtime.filter.ColorCurveFilter;
import com.renvozo.realtime.filter.ContrastFilter;
import com.renvozo.realtime.filter.EdgeFilter;
import com.renvozo.realtime.filter.ExposureFilter;
import com.renvozo.realtime.filter.FaceMaskFilter;
import com.renvozo.realtime.filter.FilterGroup;
import com.renvozo.realtime.filter.GaussHorizontalFilter;
import com.renvozo.realtime.filter.GaussVerticalFilter;
import com.renvozo.realtime.filter.HueFilter;
import com.renvozo.realtime.filter.LanDiaoFilter;
import com.renvozo.realtime.filter.LiuNianFilter;
import com.renvozo.realtime.filter.MapyFilter;
import com.renvozo.realtime.filter.MaskTarget;
import com.renvozo.realtime.filter.MoRanFilter;
import com.renvozo.realtime.filter.MosaicFilter;
import com.renvozo.realtime.filter.MysticalFilter;
import com.renvozo.realtime.filter.ProcessFilter;
import com.renvozo.realtime.filter.RemoteLookupFilter;
import com.renvozo.realtime.filter.SaturationFilter;
import com.renvozo.realtime.filter.WarpFilter;

import java.util.LinkedList;
import java.util.List;

/**
 * Static helpers only; nothing is stored in the class, so calls neither depend on one another nor
 * need any particular order.
 */
public class FilterUtils {
    /**
     * Every constant below has its own case in getFilter's switch, and each constant's suffix
     * equals its value. Being static final with literal values, they are compile-time constants,
     * which is what lets them serve as case labels; a new constant without a matching case still
     * ends in the IllegalStateException.
     */
    public final static int FILTER_ID_359 = 359;
    public final static int FILTER_ID_126 = 126;
    public final static int FILTER_ID_132 = 132;
    public final static int FILTER_ID_160 = 160;
    public final static int FILTER_ID_360 = 360;
    public final static int FILTER_ID_284 = 284;
    public final static int FILTER_ID_361 = 361;
    public final static int FILTER_ID_113 = 113;
    public final static int FILTER_ID_0 = 0;
    public final static int FILTER_ID_196 = 196;
    public final static int FILTER_ID_181 = 181;
    public final static int FILTER_ID_167 = 167;
    public final static int FILTER_ID_182 = 182;
    public final static int FILTER_ID_190 = 190;
    public final static int FILTER_ID_102 = 102;
    public final static int FILTER_ID_165 = 165;
    public final static int FILTER_ID_174 = 174;
    public final static int FILTER_ID_217 = 217;
    public final static int FILTER_ID_223 = 223;
    public final static int FILTER_ID_214 = 214;
    public final static int FILTER_ID_107 = 107;
    public final static int FILTER_ID_211 = 211;
    public final static int FILTER_ID_311 = 311;
    public final static int FILTER_ID_149 = 149;
    public final static int FILTER_ID_119 = 119;
    public final static int FILTER_ID_357 = 357;
    public final static int FILTER_ID_118 = 118;
    public final static int FILTER_ID_161 = 161;
    public final static int FILTER_ID_283 = 283;
    public final static int FILTER_ID_120 = 120;
    public final static int FILTER_ID_358 = 358;
    public final static int FILTER_ID_220 = 220;
    public final static int FILTER_ID_175 = 175;
    public final static int FILTER_ID_130 = 130;

    /**
     * Builds one FilterGroup for a numeric filter id. The list always starts with a BaseFilter,
     * then an optional smoothing stage, then at most one effect chosen by id. If beauty is true it
     * wins and process is ignored; with neither flag there is no smoothing. An unknown id throws
     * IllegalStateException before any group is built, so callers must pass only ids listed here.
     */
    public static BaseFilter getFilter(Context context, int id, boolean process, boolean beauty) {
        // Logged before the switch, so even an id that is about to be rejected leaves a debug
        // line.
        LogUtils.debug(LogUtils.TAG, "EffectTools--->getFilter id=" + id);
        // List order is stage order: each add appends, so BaseFilter stays at index 0 and the
        // effect stage, when there is one, comes last.
        List<BaseFilter> filterList = new LinkedList<>();
        filterList.add(new BaseFilter());

        // The Gauss passes are added horizontal first, then vertical, then the finishing stage;
        // the beauty and process chains differ only in that last filter, BeautyFilter versus
        // ProcessFilter.
        if (beauty) {
            filterList.add(new GaussHorizontalFilter(context));
            filterList.add(new GaussVerticalFilter(context));
            filterList.add(new BeautyFilter(context));
        } else if (process) {
            filterList.add(new GaussHorizontalFilter(context));
            filterList.add(new GaussVerticalFilter(context));
            filterList.add(new ProcessFilter(context));
        }
        // Worked example: id 126 with process=true and beauty=false gives BaseFilter,
        // GaussHorizontalFilter, GaussVerticalFilter, ProcessFilter and BlurFilter, so the count
        // passed on is 5; id 0 with both flags false gives only BaseFilter and a count of 1.
        switch (id) {
            case FILTER_ID_126:
                filterList.add(new BlurFilter(context));
                break;
            case FILTER_ID_130:
                filterList.add(new ColorCurveFilter(context));
                break;
            case FILTER_ID_284:
                // Most ids map to a MapyFilter with MAP_TYPE_DEFAULT, and those cases differ only
                // in the asset path string, which is passed on as it stands.
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/sucai44"));
                break;
            case FILTER_ID_113:
                filterList.add(new MoRanFilter(context));
                break;
            case FILTER_ID_132:
                // Id 132 is the only case that passes MAP_TYPE_ALTERNATE.
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_ALTERNATE, "assets/style/abao.png"));
                break;
            case FILTER_ID_160:
                filterList.add(new MaskTarget(context));
                break;
            // Id 0 adds no effect stage, leaving the base filter plus whatever smoothing chain the
            // flags chose.
            case FILTER_ID_0:
                break;
            case FILTER_ID_196:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/g2"));
                break;
            case FILTER_ID_181:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/sucai43.png"));
                break;
            case FILTER_ID_167:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/sucai31.png"));
                break;
            case FILTER_ID_182:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/sucai40.png"));
                break;
            case FILTER_ID_190:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/b4"));
                break;
            case FILTER_ID_102:
                filterList.add(new LiuNianFilter(context));
                break;
            case FILTER_ID_165:
                filterList.add(new HueFilter(context));
                break;
            case FILTER_ID_174:
                filterList.add(new MosaicFilter(context));
                break;
            case FILTER_ID_217:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/p5"));
                break;
            case FILTER_ID_223:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/s4"));
                break;
            case FILTER_ID_214:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/p2"));
                break;
            case FILTER_ID_107:
                filterList.add(new SaturationFilter(context));
                break;
            case FILTER_ID_211:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/211"));
                break;
            case FILTER_ID_311:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/311"));
                break;
            case FILTER_ID_149:
                filterList.add(new ContrastFilter(context));
                break;
            case FILTER_ID_119:
                filterList.add(new ExposureFilter(context));
                break;
            case FILTER_ID_357:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/357"));
                break;
            case FILTER_ID_118:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/118"));
                break;
            case FILTER_ID_161:
                filterList.add(new LanDiaoFilter(context));
                break;
            case FILTER_ID_283:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/sucai43"));
                break;
            case FILTER_ID_120:
                filterList.add(new FaceMaskFilter(context));
                break;
            case FILTER_ID_360:
                // Ids 360 and 358 are the only two that use RemoteLookupFilter, each with its own
                // asset path.
                filterList.add(new RemoteLookupFilter(context, "assets/style/360"));
                break;
            case FILTER_ID_359:
                filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, "assets/style/359"));
                break;
            case FILTER_ID_358:
                filterList.add(new RemoteLookupFilter(context, "assets/style/358"));
                break;
            case FILTER_ID_220:
                filterList.add(new WarpFilter(context));
                break;
            case FILTER_ID_175:
                filterList.add(new EdgeFilter(context));
                break;
            case FILTER_ID_361:
                filterList.add(new MysticalFilter(context));
                break;
            // Any id outside the constants above lands here; by then BaseFilter and any smoothing
            // filters have already been constructed, and they are dropped with the list when the
            // exception propagates.
            default:
                throw new IllegalStateException("No filter of that type! Id=" + id);
        }
        FilterGroup filterGroup = new FilterGroup(filterList);
        // The count handed over equals the number of stages added: 1, plus 3 when either flag is
        // set, plus 1 unless the id is 0, so it is always 1, 2, 4 or 5.
        filterGroup.setFilterCount(filterList.size());
        return filterGroup;
    }

    /**
     * Builds the same stage prefix as getFilter: the base filter, then the beauty chain if beauty
     * is true, else the process chain if process is true. The final stage is always a MapyFilter
     * with MAP_TYPE_DEFAULT on filterName, which is passed through without any check. There is no
     * switch and no logging, so no name is rejected here, and every call adds an effect stage. The
     * stage count is 2 with neither flag set and 5 with either.
     */
    public static BaseFilter getFilterForStyle(Context context, String filterName, boolean process, boolean beauty) {
        List<BaseFilter> filterList = new LinkedList<>();
        filterList.add(new BaseFilter());
        if (beauty) {
            filterList.add(new GaussHorizontalFilter(context));
            filterList.add(new GaussVerticalFilter(context));
            filterList.add(new BeautyFilter(context));
        } else if (process) {
            filterList.add(new GaussHorizontalFilter(context));
            filterList.add(new GaussVerticalFilter(context));
            filterList.add(new ProcessFilter(context));
        }
        filterList.add(new MapyFilter(context, MapyFilter.MAP_TYPE_DEFAULT, filterName));
        // Count check: beauty=false and process=true give BaseFilter, the two Gauss passes,
        // ProcessFilter and the MapyFilter, so setFilterCount receives 5.
        FilterGroup filterGroup = new FilterGroup(filterList);
        filterGroup.setFilterCount(filterList.size());
        return filterGroup;
    }
}
