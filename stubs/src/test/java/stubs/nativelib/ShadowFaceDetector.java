// Stand-in for the native part of com.renvozo.facedetect.FaceDetector (its detection library
// cannot be had): init succeeds; detection runs on any image and finds no faces.
package stubs.nativelib;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.facedetect.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceDetector.class)
public class ShadowFaceDetector {

    @Implementation
    protected static boolean nativeInit(Context context, AssetManager assets) {
        return true;
    }

    @Implementation
    protected static boolean nativeDetect(int imageInstance, int faceDataInstance) {
        return NativeHeap.bitmap(imageInstance) != null;
    }
}
