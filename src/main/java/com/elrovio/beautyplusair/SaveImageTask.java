/*
 * Renders the fitted photo on a white square of the configured output width, saves it as a JPEG
 * and shares it. The view's draw rectangle is scaled from screen width to output size, the decoded
 * source file is drawn into it, both bitmaps are freed, and then the dialog dismissal is posted
 * before sharing and media-store registration.
 */
package com.elrovio.beautyplusair;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

class SaveImageTask implements Runnable {

	final InstaFitActivity activity;

	SaveImageTask(InstaFitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int size = com.elrovio.utils.AppConfig.getOutputWidth(activity);
		int viewWidth = com.elrovio.utils.DimenUtils.getScreenWidth(activity);
		// 生成相应图片
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		RectF rect = new RectF(activity.fitView.getDrawRectF());
		// 映射到相应尺寸
		rect.left = rect.left / viewWidth * size;
		rect.right = rect.right / viewWidth * size;
		rect.top = rect.top / viewWidth * size;
		rect.bottom = rect.bottom / viewWidth * size;
		Bitmap srcBitmap = BitmapFactory.decodeFile(activity.picPath);
		// A null source rectangle stretches the whole decoded image into the mapped rectangle.
		canvas.drawBitmap(srcBitmap, null, rect, null);
		String sharePath = com.elrovio.utils.StoragePaths.createPhotoPath();
		com.elrovio.utils.BitmapUtils.saveBitmapToFile(sharePath, bitmap, Bitmap.CompressFormat.JPEG, 100);
		// 内存图片释放
		if (srcBitmap != null && !srcBitmap.isRecycled()) {
			srcBitmap.recycle();
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		activity.runOnUiThread(new DismissSaveDialogRunnable(this));
		activity.shareToInstagram(sharePath);
		com.elrovio.utils.CommonUtils.insertImageToMediaStore(sharePath, activity.getApplicationContext());
		com.elrovio.utils.CommonUtils.scanMediaFile(sharePath, activity.getApplicationContext());
	}
}
