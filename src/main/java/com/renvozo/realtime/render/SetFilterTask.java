/*
 * Runs on the GL thread to replace the renderer's filter. If an old filter existed, it is released
 * and the new one is initialized for the source mode unless it already is. The new filter then
 * receives the current output and image sizes.
 */
package com.renvozo.realtime.render;

import com.renvozo.realtime.filter.BaseFilter;

class SetFilterTask implements Runnable {
    final GPUImageRenderer renderer;
    final BaseFilter filter;

    SetFilterTask(GPUImageRenderer renderer, BaseFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        BaseFilter oldFilter = renderer.filter;
        renderer.filter = filter;
        if (oldFilter != null) {
            oldFilter.release();
            if (!renderer.filter.isInitialized()) {
                renderer.filter.init(renderer.sourceMode);
            }
        }
        // Either size is still 0 if the surface or image size is not known yet.
        renderer.filter.setSize(renderer.outputWidth, renderer.outputHeight);
        renderer.filter.setOrigin(renderer.imageWidth, renderer.imageHeight);

    }
}
