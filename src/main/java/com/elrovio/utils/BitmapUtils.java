/*
 * Static helpers that load, decode, resize, rotate, crop, round and save Android Bitmaps. The
 * decode methods first read only the image bounds through getImageSize or getImageSizeFromBytes to
 * pick an integer inSampleSize. They decode at that reduced size and then pass the result to
 * fitBitmapWithin for the exact bound; decodeFileOriented also applies the EXIF rotation from
 * readRotationDegrees. scaleCropAndRound chains scaleToFitCenter, cropToSquare and
 * toRoundedCorners, and the last two always recycle their input. Since many methods recycle a
 * source they replace, callers should keep only the returned Bitmap, and most failures are logged
 * and yield null or false rather than an exception.
 */
package com.elrovio.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	/**
	 * Returns null when the asset cannot be opened or decoded; the IOException is logged rather
	 * than thrown.
	 */
	public static Bitmap loadAssetBitmap(Context context, String path){
		AssetManager am = context.getAssets();
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = am.open(path);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Scaling is applied before rotation about the origin, and createBitmap shifts the result to
	 * fill the new bounds, e.g. a 100x50 source scaled by 2 and rotated 90 degrees gives 100x200.
	 * Returns null for a null or recycled source.
	 */
	public static Bitmap scaleAndRotate(Bitmap source, float scaleX, float scaleY, int degree,
										boolean recycle) {
		Bitmap dst = null;
		if(source != null && !source.isRecycled()){
			Matrix m = new Matrix();
			m.postScale(scaleX, scaleY);
			m.postRotate(degree);
			dst = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
			// createBitmap may hand back the source itself when the matrix changes nothing, so the
			// source is recycled only when a distinct bitmap was made.
			if (dst != source && recycle) {
				source.recycle();
			}
		}
		return dst;
	}
	
	/**
	 * Create a new Bitmap by scale the original one.
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap src, float scale,
			final boolean recycle) {
		Bitmap destBitmap = null;
		try {
			// A scale of exactly 1 still yields a mutable copy, so the result stays valid when src
			// is recycled just after.
			if (scale == 1) {
				destBitmap = src.copy(src.getConfig(), true);
			} else {
				int dstHeight, dstWidth;
				// Each side is truncated and clamped to at least 1, e.g. a 10x3 source at scale
				// 0.2 gives 2x1 rather than 2x0.
				dstHeight = (int) (src.getHeight() * scale);
				dstHeight = dstHeight < 1 ? 1 : dstHeight;
				dstWidth = (int) (src.getWidth() * scale);
				dstWidth = dstWidth < 1 ? 1 : dstWidth;
				destBitmap = resizeBitmap(src, dstWidth, dstHeight, src.getConfig());
			}
			if (recycle) {
				src.recycle();
			}
		} catch (OutOfMemoryError e) {
			// pass
		}
		// Null here means allocation ran out of memory; if that happened before the recycle step,
		// src is still intact.
		return destBitmap;
	}

	/**
	 * When degree is 0 the source is returned untouched, and the scale is skipped too. Otherwise
	 * the bitmap is rotated about its centre, then scaled uniformly, and the source is recycled
	 * whenever a new bitmap results, so only the return value may be used.
	 */
	public static Bitmap rotateAndScaleBitmap(Bitmap srcBitmap, int degree, float scale) {
		if( degree != 0 && srcBitmap != null ) {
			Matrix matrix = new Matrix();
			matrix.setRotate(degree, (float)srcBitmap.getWidth() / 2, (float)srcBitmap.getHeight() / 2);
			matrix.postScale(scale, scale);
			Bitmap tmpbmpscaled = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
			if( srcBitmap != tmpbmpscaled ) {
				srcBitmap.recycle();
				srcBitmap = tmpbmpscaled;
			}
		}
		return srcBitmap;
	}
	/**
	 * Returns the very same instance when it already fits, which is why callers compare references
	 * before recycling the original.
	 */
	public static Bitmap fitBitmapWithin(Bitmap bitmap, int maxWidth, int maxHeight) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// Return if no need to scale the bitmap.
		if (w <= maxWidth && h <= maxHeight) {
			return bitmap;
		}
		// Calculate the scaled dimensions
		int width;
		int height;
		// The side furthest over its limit sets the scale, so both fit, e.g. 4000x3000 in
		// 1000x1000 gives 1000x750 and 1000x900 in 600x300 gives 333x300.
		if ((float) w / maxWidth > (float) h / maxHeight) {
			width = maxWidth;
			height = (int) (((float) width / w) * h);
		} else {
			height = maxHeight;
			width = (int) (((float) height / h) * w);
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
	/**
	 * Builds a square thumbnail: fit within maxWidth x maxHeight, keep the centred square of the
	 * shorter side, then round the corners when radius is positive; a null from any step ends the
	 * chain with null.
	 */
	public static Bitmap scaleCropAndRound(Bitmap src, int maxWidth, int maxHeight,
			int radius,
			boolean recycle) {
		Bitmap dst = scaleToFitCenter(src, maxWidth, maxHeight, recycle);
		if (dst != null) {
			dst = cropToSquare(dst, true);
			if (dst != null && radius > 0) {
				dst = toRoundedCorners(dst, radius, true);
			}
		}
		return dst;
	}
	
	/**
	 * Draws the whole source stretched into a new width x height bitmap with filtering, so aspect
	 * ratio is not kept. Non-positive sizes become 1, a null config falls back to ARGB_8888, the
	 * source is never recycled, and an Exception during creation gives null.
	 */
	public static Bitmap resizeBitmap(Bitmap source, int width, int height, Bitmap.Config config) {
		Bitmap dst = null;
		try {
			Paint paint = new Paint();
			paint.setDither(false);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			if (width <= 0) {
				width = 1;
			}
			if (height <= 0) {
				height = 1;
			}
			if (null == config) {
				config = Bitmap.Config.ARGB_8888;
			}
			dst = Bitmap.createBitmap(width, height, config);
			Canvas canvas = new Canvas(dst);
			Rect dstRect = new Rect(0, 0, width, height);
			Rect srcRect = new Rect(0, 0, source.getWidth(), source.getHeight());
			canvas.drawBitmap(source, srcRect, dstRect, paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dst;
	}
	
	/**
	 * Narrows the target box to the source's aspect ratio and resizes to it, e.g. a 400x200 source
	 * into 100x100 becomes 100x50.
	 */
	public static Bitmap scaleToFitCenter(Bitmap src, int oWidth, int oHeight, boolean recycle) {
		Bitmap dst = null;
		try {
			int width = src.getWidth();
			int height = src.getHeight();
			float scale;
			// Cross-multiplying avoids division; a source wider than the box keeps oWidth and
			// derives oHeight (400*100 > 200*100, so oHeight = 200*100/400 = 50).
			if (width * oHeight > height * oWidth) {
				oHeight = height * oWidth / width;
				scale = (float) oWidth / width;
			} else {
				oWidth = width * oHeight / height;
				scale = (float) oHeight / height;
			}
			scale = ((int) (scale * 1000)) / 1000f;
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(scale, scale);
			// When the box already matches the source, a copy is made so that recycling src still
			// leaves the caller a live bitmap.
			if (width == oWidth && height == oHeight) {
				dst = src.copy(src.getConfig(), true);
			} else {
				dst = resizeBitmap(src, oWidth, oHeight, src.getConfig());
			}
			if (recycle && src != null && !src.isRecycled()) {
				src.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dst;
	}
	
	/**
	 * Paints an opaque rounded rectangle on a transparent ARGB_8888 canvas, then draws the source
	 * with SRC_IN, so source pixels survive only inside that shape and the corners become
	 * transparent; the paint colour only supplies the mask's alpha.
	 */
	public static Bitmap toRoundedCorners(Bitmap source, int radius, boolean recycle) {
		Bitmap dst = null;
		try {
			dst = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(dst);
			Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, source.getWidth(),
					source.getHeight());
			final RectF rectF = new RectF(rect);
			final float roundPx = radius;
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new PorterDuffXfermode(
					PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(source, rect, rect, paint);
			if (recycle) {
				recycleBitmap(source);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dst;
	}

	
	/**
	 * Keeps the centred square of the shorter side, e.g. 300x200 keeps x from 50 to 250. An
	 * already square src is returned itself and is not recycled.
	 */
	public static Bitmap cropToSquare(Bitmap src, boolean recycle) {
		Bitmap dst = null;
		try {
			int width = src.getWidth();
			int height = src.getHeight();
			if (width != height) {
				int newWidth = width, newHeight = height;
				int x = 0, y = 0;
				if (width > height) {
					newWidth = height;
					x = (width - height) / 2;
				} else {
					newHeight = width;
					y = (height - width) / 2;
				}
				dst = Bitmap.createBitmap(src, x, y, newWidth, newHeight);
				if (dst != src && recycle) {
					src.recycle();
				}
			} else {
				dst = src;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dst;
	}
	
	public static Bitmap decodeFileSampled(String pathName, final int maxSize) {
		return decodeFileScaled(pathName, maxSize, maxSize);
	}

	public static Bitmap decodeFileScaled(String pathName, final int maxWidth, final int maxHeight) {
		return decodeFileWithConfig(pathName, maxWidth, maxHeight, null);
	}

	/**
	 * With exact config for the Bitmap.
	 */
	public static Bitmap decodeFileWithConfig(String pathName, final int maxWidth, final int maxHeight, Bitmap.Config config) {
		// The sample size is the larger integer ratio of image side to limit, e.g. 4000x3000 with
		// limits 1000x1000 gives 4 and decodes near 1000x750. BitmapFactory may round it down to a
		// power of two, and fitBitmapWithin then trims to the exact bound.
		BitmapFactory.Options bo = new BitmapFactory.Options();
		bo.inScaled = false;
		bo.inPreferredConfig = (null == config) ? Bitmap.Config.ARGB_8888 : config;
		int[] size = getImageSize(pathName);
		int idealSize = 1;
		if( size != null ) {
			int sw = size[0] / maxWidth;
			int sh = size[1] / maxHeight;
			idealSize = Math.max(sw, sh);
		}
		if (idealSize > 1) {
			bo.inSampleSize = idealSize;
		}
		bo.inDither = false; // 是否抖动
		bo.inJustDecodeBounds = false; // 是否解析
		bo.inPurgeable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, bo);
		// The sampled decode is replaced by its fitted copy only when fitBitmapWithin made a new
		// one, and the larger intermediate is then recycled.
		if (bitmap != null) {
			Bitmap tmpbmpscaled = fitBitmapWithin(bitmap, maxWidth, maxHeight);
			if (tmpbmpscaled != null && bitmap != tmpbmpscaled) {
				bitmap.recycle();
				bitmap = tmpbmpscaled;
			}
		}
		return bitmap;
	}

	public static Bitmap decodeBytesScaled(byte[] imaBytes, final int maxWidth, final int maxHeight) {

		BitmapFactory.Options bo = new BitmapFactory.Options();
		bo.inScaled = false;
		int sw = 1;
		int sh = 1;
		int[] size = getImageSizeFromBytes(imaBytes);
		int idealSize = 1;
		if( size != null ) {
			sw = size[0] / maxWidth;
			sh = size[1] / maxHeight;
			idealSize = Math.max(sw, sh);
		}
		if(idealSize > 1){
			bo.inSampleSize = idealSize;
		}
		bo.inDither = false;
		bo.inJustDecodeBounds = false;
		bo.inPurgeable = true;

		Bitmap curBitmap = BitmapFactory.decodeByteArray(imaBytes, 0, imaBytes.length, bo);
		// On one named device model, or when either limit is not positive, the sampled decode is
		// returned without the exact fit step.
		if (!Build.MODEL.equals("MT15i") && curBitmap != null && maxWidth > 0 && maxHeight > 0) {
			Bitmap tmpbmpscaled = fitBitmapWithin(curBitmap, maxWidth, maxHeight);
			if (tmpbmpscaled != curBitmap) {
				recycleBitmap(curBitmap);
			}
			curBitmap = tmpbmpscaled;
		}

		return curBitmap;
	}
	
	/**
	 * Creates missing parent directories first; returns false with a logged trace when opening or
	 * writing fails, and true otherwise.
	 */
	public static boolean writeBytesToFile(final byte[] data,
							  final String savePath) {
		File storagePathFile = new File(savePath).getParentFile();
		if(!storagePathFile.exists())
			storagePathFile.mkdirs();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(savePath);
			fos.write(data);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				fos.close();
			}catch (Exception e) {
			}

		}
		return true;
	}
	
	public static boolean isBitmapUsable(Bitmap bm){
		if (null != bm && !bm.isRecycled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the compress result, but false when the bitmap is null or recycled, the file cannot
	 * be opened, or flushing or closing fails; missing parent directories are created first.
	 */
	public static boolean saveBitmapToFile(String path, Bitmap b, Bitmap.CompressFormat format, int quality){
		if( null == b || b.isRecycled() ){
			return false;
		}
		File storagePathFile = new File(path);
		File parentFile = storagePathFile.getParentFile();
		if(!parentFile.exists())
			parentFile.mkdirs();
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(storagePathFile));
			boolean saved = b.compress(format, quality, bos);
			try {
				bos.flush();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
			return saved;
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		// Reached when the file could not be opened.
		return false;
	}
	
	/**
	 * compress the bitmap to byte array, the format default is jpg.
	 * 
	 * @return The byte array or null if the bitmap = null.
	 */
	public static byte[] compressToJpegBytes(final Bitmap bitmap, final int quality){
		if( null == bitmap ){
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		return out.toByteArray();
	}
	
	/**
	 * @return  The first Int will be width and second is height.
	 */
	public static int[] getImageSize(final String pathName) {
		if ( TextUtils.isEmpty(pathName)) {
			return null;
		}
		// Only the header is read through inJustDecodeBounds, so no pixels are allocated; when
		// decoding fails, BitmapFactory leaves both sizes at -1 and the array is still returned.
		BitmapFactory.Options bo = new BitmapFactory.Options();
		bo.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, bo);
		int[] size = new int[2]; // width and height.
		size[0] = bo.outWidth;
		size[1] = bo.outHeight;
		return size;
	}

	public static int[] getImageSizeFromBytes( final byte[] imaBytes ) {
		if( imaBytes == null ) {
			return null;
		}
		BitmapFactory.Options bo = new BitmapFactory.Options();
		bo.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(imaBytes, 0, imaBytes.length, bo);
		int[] size = new int[2]; // width and height.
		size[0] = bo.outWidth;
		size[1] = bo.outHeight;
		return size;
	}
	
	/**
	 * Get an appropriate sampled bitmap by decoding the scaled size into
	 * sampledSize.
	 * 
	 * @return The decoded bitmap, can be null on error.
	 */
	public static Bitmap decodeFileSubsampled(String pathName, int maxSize) {
		FileInputStream input = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = null;
		try {
			input = new FileInputStream(pathName);
			BitmapFactory.decodeStream(input, null, options);
			// The longer side divided by maxSize, truncated, e.g. 3000x2000 with maxSize 1000
			// gives 3; values below 1 decode at full size. Any exception leaves the result null.
			options.inSampleSize = (int) (Math.max(options.outHeight, (float) options.outWidth) / maxSize);
			options.inJustDecodeBounds = false;
			options.inDither = false;
			input.close();
			// The first stream was consumed by the bounds-only pass, so the file is reopened for
			// the pixel decode.
			input = new FileInputStream(pathName);
			bitmap = BitmapFactory.decodeStream(input, null, options);
			input.close();
		} catch (Exception e) {
		}
		return bitmap;
	}


	/**
	 * Samples like decodeFileWithConfig with ARGB_8888, then rotates by the EXIF orientation
	 * before fitting, so the limits apply to the upright image.
	 */
	public static Bitmap decodeFileOriented(String filename, final int maxWidth, final int maxHeight) {
		BitmapFactory.Options bo = new BitmapFactory.Options();
		bo.inScaled = false;
		bo.inPreferredConfig = Bitmap.Config.ARGB_8888;
		int[] size = getImageSize(filename);
		int idealSize = 1;
		if( size != null ) {
			int sw = size[0] / maxWidth;
			int sh = size[1] / maxHeight;
			idealSize = Math.max(sw, sh);
		}
		if (idealSize > 1) {
			bo.inSampleSize = idealSize;
		}
		bo.inDither = false;
		bo.inJustDecodeBounds = false;
		bo.inPurgeable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filename, bo);
		int degree = readRotationDegrees(filename);
		if( degree != 0 && bitmap != null ) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		if (bitmap != null) {
			Bitmap tmpbmpscaled = fitBitmapWithin(bitmap, maxWidth, maxHeight);
			if (tmpbmpscaled != null && bitmap != tmpbmpscaled) {
				bitmap.recycle();
				bitmap = tmpbmpscaled;
			}
		}
		return bitmap;
	}

	/**
	 * Returns the raw orientation tag text, or null when the file cannot be read for EXIF data.
	 */
	public static String getExifOrientation( String filePath ) {
		return ExifOrientationReader.getExifAttribute(filePath);
	}
	
	/**
	 * @return 是否回收
	 */
	public static boolean recycleBitmap(final Bitmap srcBitmap)
	{
		// Null and already recycled bitmaps are ignored, so repeated calls only recycle once and
		// then return false.
		if(srcBitmap != null && !srcBitmap.isRecycled() ) {
			srcBitmap.recycle();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Only the three pure rotation values map to degrees; normal, mirrored, undefined or
	 * unreadable orientations give 0, as does an empty path.
	 */
	public static int readRotationDegrees(final String filePath) {
	    if (TextUtils.isEmpty(filePath)) {
	        return 0;
	    }
	    try {
	        ExifInterface exif = new ExifInterface(filePath);
	        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
	            case ExifInterface.ORIENTATION_ROTATE_90:
	                return 90;
	            case ExifInterface.ORIENTATION_ROTATE_180:
	                return 180;
	            case ExifInterface.ORIENTATION_ROTATE_270:
	                return 270;
	            default:
	                break;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return 0;
	}

}
