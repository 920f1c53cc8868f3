/*
 * Draws a shader program that samples one extra texture, read through NativeLibrary.loadCryptImage
 * from the path given at construction, and sets an int "maptype" uniform on every draw. The
 * constructor builds a 270°-rotated coordinate buffer, and onInit finds the locations and hands a
 * MapyLoadTask to runOnDraw. loadTextures uploads while the id is -1, bindAttributes binds the
 * texture and coordinates per draw, and onDestroy deletes the texture and resets the id.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.renvozo.core.NativeLibrary;
import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;
import com.renvozo.realtime.util.TextureUploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MapyFilter extends ShaderFilter {
	// values passed to the "maptype" uniform
	public static final int MAP_TYPE_DEFAULT = 1;
	public static final int MAP_TYPE_ALTERNATE = 2;
	private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Mapy.mtsl2";

	private int[] textureLocations = new int[1];
	private int mapTypeLocation;
	private int texCoordLocation;
	private ByteBuffer texCoordBuffer;// special texture vertex buffer
	private int[] textureIds = new int[] { -1 };
	/**
	 * Holds the constructor's mtype exactly as passed, with no check against the two constants.
	 */
	private int mapType = MAP_TYPE_DEFAULT;
	private String imagePath = null;

	private Context context;

	public MapyFilter(Context context, int mtype, String imageFullName) {
		super(SHADER_PATH);

		this.context = context;
		this.mapType = mtype;
		this.imagePath = imageFullName;

		setRotation(TextureRotationUtil.Rotation.ROTATION_270, false,
				false);
	}

	final void loadTextures() {
		// While the read fails the id stays -1, so any later loadTextures call tries again.
		if (textureIds[0] == -1) {
			Bitmap bitmap = NativeLibrary.loadCryptImage(imagePath);
			// The width and height are read here, but the values are not used.
			// A null bitmap (the image cannot be read) uploads nothing; the filter draws without it.
			if (bitmap != null) {
				bitmap.getWidth();
				bitmap.getHeight();

				GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
				textureIds[0] = TextureUploader.loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
				bitmap.recycle();
			}
		}
	}

	private void bindTextures() {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
		GLES20.glUniform1i(textureLocations[0], 1);

		// Sent on each draw together with the texture binding, so the shader always sees the
		// constructor's value.
		GLES20.glUniform1i(mapTypeLocation, mapType);

	}

	public void setRotation(final Rotation rotation,
			final boolean flipHorizontal, final boolean flipVertical) {
		float[] rotatedTex = TextureRotationUtil.getRotation(rotation,
				flipHorizontal, flipVertical);
		// 8 floats in native order: an (s, t) pair for each of four vertices.
		final ByteBuffer bBuffer = ByteBuffer.allocateDirect(32).order(
				ByteOrder.nativeOrder());
		FloatBuffer fBuffer = bBuffer.asFloatBuffer();
		fBuffer.put(rotatedTex);
		fBuffer.flip();
		texCoordBuffer = bBuffer;
	}

	@Override
	public void onInit(int textureType) {
		super.onInit(textureType);

		texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
		textureLocations[0] = GLES20.glGetUniformLocation(getProgram(),
				"mt_tempData1");// texture sampling point
		mapTypeLocation = GLES20.glGetUniformLocation(getProgram(),
				"maptype");

		GLES20.glEnableVertexAttribArray(texCoordLocation);

		runOnDraw(new MapyLoadTask(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resetting to -1 lets loadTextures upload the image again after a new onInit.
		GLES20.glDeleteTextures(1, textureIds, 0);
		textureIds[0] = -1;
	}

	@Override
	protected void bindAttributes() {
		GLES20.glEnableVertexAttribArray(texCoordLocation);

		bindTextures();

		// Reset because glVertexAttribPointer reads from the buffer's current position.
		texCoordBuffer.position(0);
		GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false,
				0, texCoordBuffer);
	}

	@Override
	public boolean isReady() {
		return super.isReady();
	}

} // end class
