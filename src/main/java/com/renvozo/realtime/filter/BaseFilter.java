/*
 * Base class for an OpenGL ES 2.0 pass that draws one four-vertex triangle strip while sampling an
 * input texture. Call init(textureType) on the GL thread first: it runs onInit, which compiles the
 * program and looks up locations. The uniform setters do not touch GL directly. They queue
 * Runnables through runOnDraw into pendingTasks, and onDraw drains that queue right after
 * glUseProgram, so the values land on this program on the GL thread. onDraw then feeds the vertex
 * and coordinate buffers, binds the input on unit 0, and calls applyRenderState, which lets
 * subclasses bind more state through bindAttributes before the draw. release deletes the program
 * and calls the onDestroy hook. A textureType of 0 selects an external OES input; any other value
 * selects a plain 2D texture.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.renvozo.realtime.util.LogUtils;
import com.renvozo.realtime.util.TextureUploader;

import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Scanner;

public class BaseFilter {

    private static final String TAG = "GPUImageFilter";

    /**
     * Passes the position through unchanged and forwards the xy of aCameraVetexCoord to the
     * fragment stage as mt_CameraIndex.
     */
    public static final String VERTEX_SHADER = "" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aCameraVetexCoord;\n" +
            "varying vec2 mt_CameraIndex; \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = aPosition;\n" +
            "    mt_CameraIndex = aCameraVetexCoord.xy;\n" +
            "}";
    /**
     * Declares neither a precision nor inputTexture, so this text cannot compile alone. onInit
     * prepends both, choosing the sampler type from textureType.
     */
    public static final String FRAGMENT_SHADER = "" +
            "varying vec2 mt_CameraIndex;" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputTexture, mt_CameraIndex);\n" +
            "}";
    /**
     * Filled from any thread under its own lock and drained first-in, first-out at the start of
     * each onDraw.
     */
    private final LinkedList<Runnable> pendingTasks;
    private final String vertexShader;
    private final String fragmentShader;
    protected int textureId = -1;
    /**
     * The chain's first-pass output, handed over by FilterGroup before each draw; -1 until then.
     */
    protected int sourceTextureId = -1;
    private int filterId;
    /**
     * outputWidth and outputHeight are set through setOrigin, while width and height are set
     * through setSize.
     */
    protected int outputWidth = 0;
    protected int outputHeight = 0;
    protected int width;
    protected int height;
    protected int program;
    protected int positionLocation;
    protected int cameraCoordLocation;
    protected int textureLocation;
    /**
     * Set by init and onInit and cleared by release. onDraw skips drawing while it is false.
     */
    private boolean initialized;
    private int flag = 0;
    /**
     * Handed to applyRenderState on every draw. It stays null until setTrackingResult is called.
     */
    protected TrackingResult renderState = null;
    protected int textureType = 0; //0: external OES texture, otherwise 2D texture
    protected int renderMode = 1;

    public BaseFilter() {
        this(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public BaseFilter(String vertexShader, String fragmentShader) {
        LogUtils.debug(TAG, getClass().getName() + "--->onCreate");

        pendingTasks = new LinkedList<>();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole stream
     * as one token. An empty stream has no token, and "" is returned.
     */
    public static String readStream(InputStream stream) {
        Scanner s = new Scanner(stream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Any failure to open or read the asset is printed, and the empty string is returned in place
     * of the text.
     */
    public static String readAssetText(String filename, Context context) {
        String str = "";
        try {
            InputStream stream = context.getAssets().open(filename);

            str = readStream(stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public void onInitialized() {
        // empty
    }

    /**
     * initialized is set here, between the two hooks, because subclass onInit overrides such as
     * ShaderFilter's do not set it. onInitialized therefore already sees the flag as true.
     */
    public final void init(int textureType) {
        onInit(textureType);
        initialized = true;
        onInitialized();
    }

    /**
     * Hook run from applyRenderState on every draw, after the input is bound on unit 0 and before
     * glDrawArrays. Subclasses bind their extra attributes and textures here.
     */
    protected void bindAttributes() {
        // Nothing need to do here.
    }

    /**
     * The write is deferred because glUniform needs the GL context and acts on the current
     * program. It takes effect at the start of the next onDraw.
     */
    protected void setFloatUniform(final int location, final float floatValue) {
        runOnDraw(new Vec1fSetter(this, location, floatValue));
    }

    public void setSize(int width, int height) {
        onOutputSizeChanged(width, height);
    }

    public void onOutputSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected void setPointUniform(final int location, final PointF point) {
        runOnDraw(new PointSetter(this, point, location));
    }

    /**
     * The matrix argument is not read here.
     */
    public void onDraw(final int textureId, final FloatBuffer vertexBuffer,
                       final FloatBuffer textureBuffer, float[] matrix) {
        // The program must be current before the queued glUniform writes run, or they would hit
        // whichever program was last in use.
        GLES20.glUseProgram(program);
        runPendingTasks();
        // Queued tasks still run before this check, but nothing is drawn until init has finished.
        if (!initialized) {
            return;
        }
        // GL reads from the buffer's current position, so it is rewound to vertex 0. Each vertex
        // is two tightly packed floats (stride 0).
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(cameraCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(cameraCoordLocation);
        // With -1, no input is bound, and whatever was bound on unit 0 stays in place.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // The target must match the sampler type chosen in onInit: samplerExternalOES for 0,
            // sampler2D otherwise.
            if (textureType == 0)
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            else
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

            // Points the inputTexture sampler at unit 0, where the input was just bound.
            GLES20.glUniform1i(textureLocation, 0);
        }
        applyRenderState(renderState);
        // Four vertices as a strip make two triangles, so both buffers must hold at least 8
        // floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        onDrawFinished();
    }

    protected void onDrawFinished() {

    }

    protected void setVec2Uniform(final int location, final float[] data) {
        runOnDraw(new Vec2Setter(this, location, data));
    }

    /**
     * The stored state is picked up by the next onDraw through applyRenderState.
     */
    public synchronized void setTrackingResult(TrackingResult state) {
        renderState = state;
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    public void setDebugName(String debugName) {

    }

    /**
     * The flag is cleared first so that any later onDraw skips drawing. Tasks still in
     * pendingTasks remain queued.
     */
    public final void release() {
        initialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    /**
     * For textureType 0, the built source begins "#extension GL_OES_EGL_image_external : require",
     * then the precision, then a samplerExternalOES uniform. Otherwise it begins with the
     * precision and a sampler2D uniform. In GLSL ES the #extension line has to come before any
     * other tokens.
     */
    public void onInit(int textureType) {

        this.textureType = textureType;

        LogUtils.info("jdoe", getClass().getName() + "--->onInit");
        String shaderVersion = "";
        if (this.textureType == 0)
            shaderVersion = "#extension GL_OES_EGL_image_external : require \n";
        String fragmentShader = "";
        if (this.textureType == 0)
            fragmentShader = shaderVersion + "precision mediump float;uniform samplerExternalOES inputTexture;\n" + this.fragmentShader;
        else
            fragmentShader = "precision mediump float;\n\n uniform sampler2D inputTexture;\n" + this.fragmentShader;

        // Each lookup returns -1 when the linked program has no active variable of that name.
        program = TextureUploader.loadProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureLocation = GLES20.glGetUniformLocation(program, "inputTexture");
        cameraCoordLocation = GLES20.glGetAttribLocation(program, "aCameraVetexCoord");
        initialized = true;
    }

    public void setOrigin(int width, int height) {
        onDisplaySizeChanged(width, height);
    }

    public void onDisplaySizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    protected void setVec3Uniform(final int location, final float[] vec3) {
        runOnDraw(new Vec3Setter(this, location, vec3));
    }

    /**
     * The base version ignores state and only runs the bindAttributes hook. ShaderFilter overrides
     * it.
     */
    protected void applyRenderState(TrackingResult state) {
        bindAttributes();
    }

    public void onDestroy() {

    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    protected void setIntUniform(final int location, final int intValue) {
        runOnDraw(new Vec1iSetter(this, location, intValue));
    }

    protected void setVec4Uniform(final int location, final float[] data) {
        runOnDraw(new Vec4Setter(this, location, data));
    }

    /**
     * Stored for subclasses, which read it back through getFlag.
     */
    public void setFlag(int flags) {
        flag = flags;
    }

    protected void setFloatArrayUniform(final int location, final float[] arrayValue) {
        runOnDraw(new FloatArraySetter(this, location, arrayValue));
    }

    protected int getFlag() {
        return flag;
    }

    public int getRenderMode() {
        return renderMode;
    }

    protected void setMatrix3Uniform(final int location, final float[] mat3) {
        runOnDraw(new Matrix3Setter(this, location, mat3));
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Delegates to isInitialized, so subclass overrides of that method also decide readiness.
     */
    public boolean isReady() {
        return isInitialized();
    }

    public void setSourceTexture(int textureId) {
        sourceTextureId = textureId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    protected void setMatrix4Uniform(final int location, final float[] mat4) {
        runOnDraw(new Matrix4Setter(this, location, mat4));
    }

    /**
     * The lock is held while tasks run, so a runOnDraw from another thread waits until the queue
     * is empty. Each task is removed before it runs, so a throwing task is not retried.
     */
    protected void runPendingTasks() {
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.removeFirst().run();
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getProgram() {
        return program;
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getCameraCoordLocation() {
        return cameraCoordLocation;
    }

    public int getTextureLocation() {
        return textureLocation;
    }

}
