// Stand-in for the native part of com.renvozo.core.face.InterPoint (libeffect_core, which cannot
// be had): a points record in the handle table; with no face found there are no points to place,
// so run and reset answer false.
package stubs.nativelib;

import com.renvozo.core.face.InterPoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InterPoint.class)
public class ShadowInterPoint {

    @Implementation
    protected static int nativeCreate() {
        return NativeHeap.put(new float[0]);
    }

    @Implementation
    protected static void finalizer(int nativeInstance) {
        NativeHeap.remove(nativeInstance);
    }

    @Implementation
    protected static boolean nativeRun(int nativeInstance, int inImageInstance, int outDataInstance) {
        return ShadowFaceData.nativeGetFaceCount(outDataInstance) > 0;
    }

    @Implementation
    protected static boolean nativeReset(int nativeInstance, int faceDataInstance) {
        return ShadowFaceData.nativeGetFaceCount(faceDataInstance) > 0;
    }
}
