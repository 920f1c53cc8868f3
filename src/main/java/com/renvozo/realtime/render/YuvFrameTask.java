/*
 * Runs on the GL thread for one buffer-mode frame. NativeLibrary.YUVtoRBGA fills outputBuffer's
 * array from the bytes, the result is uploaded into textureId, and the image size is then updated.
 */
package com.renvozo.realtime.render;

import com.renvozo.core.NativeLibrary;
import com.renvozo.realtime.util.TextureUploader;

class YuvFrameTask implements Runnable {
    final GPUImageRenderer renderer;
    final byte[] data;
    final int width;
    final int height;

    YuvFrameTask(GPUImageRenderer renderer, byte[] data, int width, int height) {
        this.renderer = renderer;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // processFrame sized outputBuffer to at least width*height ints before queuing this task.
        NativeLibrary.YUVtoRBGA(data, width, height, renderer.outputBuffer.array());
        // The current textureId is passed in and replaced by the returned name.
        renderer.textureId = TextureUploader.loadTexture(renderer.outputBuffer, width, height, renderer.textureId);
        // A change in either size triggers a rescale.
        if (renderer.imageWidth != width || renderer.imageHeight != height) {
            renderer.imageWidth = width;
            renderer.imageHeight = height;
            renderer.adjustImageScaling();
        }
    }
}
