// Stand-in for the native part of com.renvozo.core.types.FaceData (libmttypes, which cannot be
// had): a face record in the handle table; with no detector here it always holds 0 faces.
package stubs.nativelib;

import com.renvozo.core.types.FaceData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceData.class)
public class ShadowFaceData {

    /** The native face record. */
    static final class FaceRecord {
        int faceCount;
    }

    @Implementation
    protected static int nativeCreate() {
        return NativeHeap.put(new FaceRecord());
    }

    @Implementation
    protected static void finalizer(int nativeInstance) {
        NativeHeap.remove(nativeInstance);
    }

    @Implementation
    protected static int nativeGetFaceCount(int nativeInstance) {
        Object o = NativeHeap.get(nativeInstance);
        return o instanceof FaceRecord ? ((FaceRecord) o).faceCount : 0;
    }
}
