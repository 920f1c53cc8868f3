/*
 * Chains three face edits on one NativeBitmap in a fixed order, working in place. First it builds
 * an InterPoint from the image and face data, then it runs eye zoom at 0.5, spot removal, and face
 * slimming at 0.5.
 */
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;

public class FaceShapeBeautyProcessor {
    public static boolean faceShapeBeauty(NativeBitmap mSrcNativeBitmap, FaceData faceData) {
        boolean res = false;
        long startTime = System.currentTimeMillis();
        // Needs at least one detected face; with a count of zero or null inputs, no edit runs and
        // the result is false.
        if (mSrcNativeBitmap != null && faceData != null && faceData.getFaceCount() > 0) {
            InterPoint interpoint = new InterPoint();
            // The InterPoint must be run before the three steps below, since each of them receives
            // its handle.
            interpoint.run(mSrcNativeBitmap, faceData);

            // 大眼
            float new_eyestrong = 0.5f;
            EyeZoomProcessor.autoZoomEye(mSrcNativeBitmap, interpoint, new_eyestrong);
            // 祛痘祛斑
            RemoveSpotsProcessor.autoRemoveSpots(mSrcNativeBitmap, faceData, interpoint);

            // 瘦脸
            float new_facestrong = 0.5f;
            // Only the slimming result is returned; the results of the zoom and spot steps are not
            // checked.
            res = FaceSlimProcessor.autoSlimFace(mSrcNativeBitmap, interpoint, new_facestrong);
        }
        long endTime = System.currentTimeMillis();
        if (mSrcNativeBitmap != null) {
            NDebug.i(NDebug.TAG,
                    "effectcore faceShapeBeauty(" + mSrcNativeBitmap.getWidth() + "*" + mSrcNativeBitmap.getHeight()
                            + ") use" + (endTime - startTime) + " ms");
        }

        return res;
    }
}
