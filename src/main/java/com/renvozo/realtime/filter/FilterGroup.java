/*
 * Chains a list of filters into a multi-pass render. Each filter except the last draws into its
 * own framebuffer-backed texture, and the next pass reads that texture. The last filter draws with
 * the caller's buffers and matrix. onOutputSizeChanged must run before onDraw, because it creates
 * the framebuffers; until then, and again after onDestroy, onDraw draws nothing. Tracking results,
 * display size, filter id, init and release are passed on to every child. The list must hold at
 * least one filter.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

import com.renvozo.realtime.render.GPUImageRenderer;
import com.renvozo.realtime.util.LogUtils;
import com.renvozo.realtime.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public class FilterGroup extends BaseFilter {

    private static final String TAG = "MeituFilterGroup";
    private final List<BaseFilter> filters;
    private int filterCount;
    /**
     * One framebuffer and one texture per filter except the last; index i holds filter i's output.
     * Both are null until onOutputSizeChanged and again after releaseFramebuffers.
     */
    private int[] fboIds;
    private int[] textureIds;

    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureCoordBuffer;
    private final FloatBuffer flippedTextureBuffer;

    public FilterGroup(List<BaseFilter> filters){
        this.filters = filters;

        // Direct, native-order buffers at 4 bytes per float, built once and shared by every
        // intermediate pass. Each position is reset to 0 after put so GL reads from the first
        // vertex.
        cubeBuffer = ByteBuffer.allocateDirect(GPUImageRenderer.CUBE_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        cubeBuffer.put(GPUImageRenderer.CUBE_VERTICES).position(0);

        textureCoordBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureCoordBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);

        // Used only by the first pass, and only when the filter count is even (see onDraw).
        float[] flipTexture = TextureRotationUtil.getRotation(TextureRotationUtil.Rotation.NORMAL, false,
                true); // vertically flipped texture coordinates
        flippedTextureBuffer = ByteBuffer.allocateDirect(flipTexture.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        flippedTextureBuffer.put(flipTexture).position(0);
    }

    /**
     * Nulls both arrays after deleting, so a second call does nothing and onDraw's null check
     * skips drawing.
     */
    private void releaseFramebuffers() {
        if (textureIds != null) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            textureIds = null;
        }
        if (fboIds != null) {
            GLES20.glDeleteFramebuffers(fboIds.length, fboIds, 0);
            fboIds = null;
        }
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);

        // Frees the old targets so that a resize does not keep the previous size's objects alive.
        if (fboIds != null) {
            releaseFramebuffers();
        }
        // One target fewer than there are filters: 3 filters get 2 framebuffers, and 1 filter gets
        // an empty array.
        fboIds = new int[filters.size() - 1];
        textureIds = new int[filters.size() - 1];

        for (int i = 0; i < filters.size() - 1; i++) {
            BaseFilter filter = filters.get(i);

            filter.onOutputSizeChanged(width, height);

            GLES20.glGenFramebuffers(1, fboIds, i);
            GLES20.glGenTextures(1, textureIds, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // Null data only allocates width x height RGBA storage, which the pass then renders
            // into.
            GLES20.glTexImage2D(
                    GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
                    width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                    null
            );

            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[i], 0);
            // Unbinds so that later GL calls do not write into this framebuffer.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        // The last filter is resized but gets no framebuffer of its own.
        BaseFilter filter = filters.get(filters.size() - 1);
        filter.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(
            int textureId, final FloatBuffer cubeBuffer,
            final FloatBuffer textureBuffer, final float[] matrix
    ) {
        //执行前处理
        this.runPendingTasks();

        // Pending tasks have already run by this point, so queued work still runs even when
        // nothing is drawn.
        if (!this.isInitialized() || fboIds == null || textureIds == null) {
            return;
        }

        // Intermediate passes use the identity; the caller's matrix applies only to the final
        // pass.
        float[] matrix4x4 = {
                1.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 1.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 1.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F
        };

        // With 3 filters and input T: filter0 draws T (source T) into tex0; filter1 draws tex0
        // (source tex0) into tex1; filter2 draws tex1 with source still tex0, since
        // previousTexture is updated only after pass 0.
        int previousTexture = textureId;
        for (int i = 0; i < filters.size() - 1; i++) {
            BaseFilter filter = filters.get(i);
            filter.setSourceTexture(previousTexture);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds[i]);
            // this.cubeBuffer is the group's own buffer, not the parameter that shadows it. With 2
            // filters the first pass gets the flipped coordinates; with 3 it does not.
            filter.onDraw(
                    textureId, this.cubeBuffer,
                    (i == 0) && (filters.size() % 2 == 0) ?
                            flippedTextureBuffer : textureCoordBuffer,
                    matrix4x4
            );
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // The next pass's textureId argument is always the output of the pass just drawn.
            textureId = textureIds[i];
            if (i == 0) {
                previousTexture = textureId;
            }
        }

        // Draws with the caller's vertex, texture buffers and matrix. When there are two or more
        // filters, framebuffer 0 is bound by the loop at this point.
        BaseFilter filter = filters.get(filters.size() - 1);
        filter.setSourceTexture(previousTexture);
        filter.onDraw(textureId, cubeBuffer, textureBuffer, matrix);
        // Leaves unit 0 active, since a pass may switch units; LanDiaoFilter binds its mask on
        // unit 1.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    /**
     * Synchronized, so the group and all its children are updated as one step.
     */
    @Override
    public synchronized void setTrackingResult(final TrackingResult trackingResult) {
        super.setTrackingResult(trackingResult);
        if(filters != null){
            for (BaseFilter filter : filters) {
                filter.setTrackingResult(trackingResult);
            }
        }
    }



    /**
     * Logs how long initialising the group and all its children takes.
     */
    @Override
    public void onInit(int textureType) {
        long t0 = System.currentTimeMillis();

        super.onInit(textureType);

        // Only the first filter gets the caller's texture type; the others get 1 (a 2D texture),
        // as they read the output of the pass before them.
        filters.get(0).init(textureType);
        for(int i = 1;i<filters.size();++i){
            BaseFilter filter = filters.get(i);
            filter.init(1);
        }

        long t1 = System.currentTimeMillis();
        LogUtils.error("jdoe","FilterGroup onInit use " + (t1 - t0) + " ms");
    }

    @Override
    public void onDisplaySizeChanged(int width, int height) {
        super.onDisplaySizeChanged(width, height);

        if(filters != null){
            for (BaseFilter filter : filters) {
                filter.onDisplaySizeChanged(width,height);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Group framebuffers are deleted first, then each child is released, then the base filter.
        releaseFramebuffers();

        for (BaseFilter filter : filters) {
            filter.release();
        }
        super.onDestroy();
    }

    @Override
    public void setFilterId(int filterId) {
        super.setFilterId(filterId);
        if(filters != null){
            for (BaseFilter filter : filters) {
                filter.setFilterId(filterId);
            }
        }
    }

    public void setFilterCount(int count) {
        filterCount = count;
    }

    /**
     * Returns the same list given to the constructor, so changes to it change the chain.
     */
    public List<BaseFilter> getFilters() {

        return filters;
    }
}
