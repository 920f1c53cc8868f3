/*
 * Renders one thumbnail per filter entry from a filters XML asset. Each one applies skin smoothing
 * and that filter to a single bundled icon chosen by tag_dir, then saves the result under the
 * camera directory and registers it with the media store. All work runs on the calling thread, one
 * filter after another. Static fields carry the current bitmap, face data, face-point object and
 * output path between steps and across calls.
 */
package com.elrovio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.elrovio.beautyplusair.entity.FilterEntity;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.BeautyProcessor;
import com.renvozo.core.processor.FilterProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.CacheUtil;
import com.renvozo.facedetect.FaceDetector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class FilterThumbnailGenerator {

    static private String outputPath = null;
    static private Bitmap mBitmap = null;
    static private FaceData mFaceData = null;
    static private InterPoint mInterPoint = null;

    static private String[] PREFIXES = {"BPA", "BP", "POMELO"};

    public static void generateThumbnails(final Context context, String tag_dir) {

        List<FilterEntity> list;
        try {
            // A parse failure is printed and treated as no list, so the method returns without
            // writing anything.
            list = FilterXmlParser.parseFilters(AssetUtils.openAsset(context, "real_filter/filters/filters.xml"));
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        if (list == null) {
            return;
        }
        int i = 0;
        for (FilterEntity f : list) {
            // Entries of type -1 are skipped and do not advance the grouping count i.
            if (f.getType() != -1) {

                // Recycles the previous pass's bitmap before loading a new one.
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    mBitmap.recycle();
                    mBitmap = null;
                }
                // The same icon is reloaded for every filter, so each filter renders onto a fresh
                // native copy rather than onto a previous result.
                mBitmap = BitmapUtils.loadAssetBitmap(context, "real_filter/filters/icon/" + tag_dir + ".png");
                ByteArrayOutputStream mBos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as PNG bytes because the NativeBitmap is built from
                // encoded data.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, mBos);
                try {
                    mBos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                NativeBitmap item = NativeBitmap.createBitmap(mBos.toByteArray(), 1280);

                // Processed filters are grouped in blocks of 14: the 1st to 14th go to folder
                // "14", the 15th to 28th to "28", and the 29th to 42nd to "42". From the 43rd on,
                // group stays null and concatenation writes the folder as "null".
                String group = null;
                if (i < 14) {
                    group = "14";
                } else if (i >= 14 && i < 28) {
                    group = "28";
                } else if (i >= 28 && i < 42) {
                    group = "42";
                }
                outputPath = PhotoLib.CAMERA_DIR + "BeautyPlusAir/Thumb/" + tag_dir + "/" + group + "/" + f.getImage();
                i++;
                // When no face is found, mInterPoint is reset to null so a previous filter's
                // points are not reused.
                mFaceData = FaceDetector.instance().faceDetect_NativeBitmap(item);
                if (mFaceData != null && mFaceData.getFaceCount() > 0) {
                    mInterPoint = new InterPoint();
                    mInterPoint.run(item, mFaceData);
                } else {
                    mInterPoint = null;
                }

                BeautyProcessor.skinBeauty(item, mFaceData, mInterPoint, false, 0.5f);
                // A path equal to the text "null", in any case, selects the edit-based renderer
                // instead of the lookup-table one; both use strength 0.8f.
                if (!f.getPath().equalsIgnoreCase("null"))
                    FilterProcessor.renderLutProc(item, f.getPath(), 0.8f);
                else
                    FilterProcessor.renderProc(item, mFaceData, f.getEdit(), 0.8f);

                // The parent folder is created before saving, since group and tag_dir folders may
                // not exist yet.
                FileUtils.ensureParentDirectory(outputPath);
                CacheUtil.saveImageSD(item, outputPath, 100);

                // The native copy is freed after saving; mBitmap stays held until the next pass or
                // call.
                item.recycle();
                CommonUtils.insertImageToMediaStore(outputPath, context);
                CommonUtils.scanMediaFile(outputPath, context);

                Log.e("", "finish");
            }
        }

        Log.e("dev", "all finish");

    }
}
