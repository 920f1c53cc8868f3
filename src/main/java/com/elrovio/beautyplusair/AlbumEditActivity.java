/*
 * Lets the user restyle one album photo. It decodes the picture at a size bounded by the screen
 * width and the configured output width, fits the preview between the title bar and the bottom
 * bar, and starts a background task while a progress dialog shows. applyFaceEffects runs face
 * detection, then beauty, optional slimming, optional background blur and the filter, in that
 * order, copying the bitmap after each stage into beautyBitmap, slimBitmap and filmBitmap. Toggles
 * and filter picks reprocess off the UI thread and post their results back through runOnUiThread.
 * The OK button forwards the path, filter and position to CheckPhotoActivity.
 */
package com.elrovio.beautyplusair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.beautyplusair.widget.FilterRecyclerView;
import com.elrovio.beautyplusair.widget.ParticleBurstView;
import com.elrovio.camera.CameraFragment;
import com.elrovio.camera.PictureEntity;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.AssetUtils;
import com.elrovio.utils.BitmapUtils;
import com.elrovio.utils.DimenUtils;
import com.elrovio.utils.FilterXmlParser;
import com.elrovio.utils.SlotSequencer;
import com.elrovio.utils.SoundPlayer;
import com.elrovio.utils.StorageUtils;
import com.elrovio.utils.ThreadUtils;
import com.elrovio.utils.ViewAnimator;
import com.elrovio.widget.DismissGuardDialog;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.BeautyProcessor;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.EyeBrightProcessor;
import com.renvozo.core.processor.FaceSlimProcessor;
import com.renvozo.core.processor.FilterProcessor;
import com.renvozo.core.processor.RemoveSpotsProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.facedetect.FaceDetector;

import java.util.List;

/**
 * Implements OnClickListener itself, so every button wired in initViews reaches onClick and is
 * told apart by view id.
 */
public class AlbumEditActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Used as the key in the incoming intent, in the saved-state bundle and in the intent sent to
	 * CheckPhotoActivity.
	 */
	public static final String EXTRA_ALBUM_PIC_PATH = "EXTRA_ALBUM_PIC_PATH";
	/**
	 * Only read back from saved state, where it restores the chosen filter across recreation.
	 */
	public static final String EXTRA_FILTER_ENTITY = "EXTRA_FILTER_ENTITY";
		
	ImageView resultImage;
	private ImageView editFunctionButton;
	LinearLayout functionContainer;
	private FilterRecyclerView filterRecyclerView;
	DismissGuardDialog progressDialog;
	private ParticleBurstView processView;
	private RelativeLayout rootLayout;
	
	private String albumPicPath;
	/** 显示用的最大像素值 */
	private int maxSize = 0;
	/** 编辑中最终显示的图 */
	Bitmap displayBitmap = null;
	Bitmap tempBitmap = null;
	/** 瘦脸图缓存 */
	NativeBitmap slimBitmap = null;
	/** 虚拟背景图缓存 */
	NativeBitmap filmBitmap = null;
	/** 美肤图缓存 */
	NativeBitmap beautyBitmap = null;
	/** 人脸识别数据 */
	FaceData faceData = null;
	/** 眼部识别数据 */
	InterPoint interPoint = null;
	/** 音效播放 */
	SoundPlayer soundPlayer = null;
	
	/** 滤镜名能显示动画 */
	private Animation inAnimation;
	/** 滤镜名消失动画 */
	Animation outAnimation;
	/** 滤镜选择器是否当前展示中 */
	boolean filterShowing = false;
	/** 滤镜选择器是否当前隐藏中 */
	boolean filterHiding = false;
	/**
	 * Created while the activity is constructed, so it is bound to the main looper and its posted
	 * tasks may touch views.
	 */
	Handler handler = new Handler();
	/** 滤镜对象 */
	FilterEntity filterEntity;
	/** 滤镜位置 */
	int filterPosition;
	/** 滤镜名称提示 */
	TextView filterHint;
	/** 虚拟背景开关状态 */
	boolean virtualEnabled = false;
	/** 虚拟背景开关图标 */
	private ImageView virtualIcon;
	/** 虚拟背景开关文字 */
	private TextView virtualLabel;
	/** 瘦脸开关状态 */
	boolean autoSlimEnabled = false;
	/** 瘦脸开关图标 */
	private ImageView slimIcon;
	/** 瘦脸开关文字 */
	private TextView slimLabel;
	/** 特效背板触摸接收 */
	private View.OnTouchListener touchListener = new TouchHideListener(this);
	
	/** 加载图片 */
	private void loadImage() {
		// Any Exception or OutOfMemoryError while measuring or decoding ends in showLoadError.
		try {
			Display display = DimenUtils.getDisplay(AlbumEditActivity.this);
			if (display != null && albumPicPath != null) {
				DisplayMetrics dm = new DisplayMetrics();  
		        display.getMetrics(dm);  
				// 获取屏幕尺寸
				int screenWidth = display.getWidth();
				
				BitmapFactory.Options option = new BitmapFactory.Options();
				//只获取图片宽高
				option.inJustDecodeBounds = true;
				// A bounds-only decode fills outWidth and outHeight without allocating pixels.
				BitmapFactory.decodeFile(albumPicPath, option);
				
				float orgRatio = (float)option.outWidth / (float)option.outHeight;
				float screenRatio = (float) screenWidth / screenWidth;
				// displayRatio ends up equal to orgRatio, the photo's width over its height.
				float displayRatio = orgRatio / screenRatio;
				// 计算显示窗口尺寸
				int displaySize = Math.max(screenWidth, (int) ((float) screenWidth  / displayRatio));
				displaySize = Math.min(displaySize, maxSize);
				displayBitmap = BitmapUtils.decodeFileOriented(albumPicPath, displaySize, displaySize);
				// A null decode is treated the same as a load failure.
				if (displayBitmap == null) {
					showLoadError();
					return;
				}
				int w = displayBitmap.getWidth();
				int h = displayBitmap.getHeight();
				// Orientation and ratio come from the decoded bitmap, not from the file bounds
				// read above.
				adjustImageLayout(h > w, (float)w / (float)h);
				resultImage.setImageBitmap(displayBitmap);
				// Until the background task finishes, the preview shows the plain decode.
				ThreadUtils.runInBackground(new AlbumEditBitmapTask(this, displaySize));
			} else {
				showLoadError();
			}
		} catch (Exception e) {
			showLoadError();
		} catch (OutOfMemoryError e) {
			showLoadError();
		}
	}
	
	/**
	 * Pins the dialog to the top centre, with its y offset set to edit_process_dialog_margin
	 * pixels above the given height. A touch outside it does not cancel it.
	 */
	private void positionDialog(int height) {
		progressDialog.setCanceledOnTouchOutside(false);
		Window win = progressDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        int y = getResources().getDimensionPixelSize(R.dimen.edit_process_dialog_margin);
        lp.y = height - y;
        win.setAttributes(lp);
	}
	
	/** 识别人脸，有脸则进一步获取眼部，根据眼部和脸部进行美肤处理 */
	final void applyFaceEffects(NativeBitmap newBmp) {
		// The detector is initialized on every call, before each detection.
		FaceDetector.instance().faceDetect_init(this);
		faceData = FaceDetector.instance().faceDetect_NativeBitmap(newBmp);
		// Eye points are computed only when at least one face was found. Otherwise interPoint is
		// cleared, so the eye and slim steps below are skipped.
		if (faceData != null && faceData.getFaceCount() > 0) {
			interPoint = new InterPoint();
			interPoint.run(newBmp, faceData);
		} else {
			interPoint = null;
		}
		// Spot removal depends only on the config flag, so it also runs with no faces detected.
		if (AppConfig.isAnce(this)) {
			RemoveSpotsProcessor.autoRemoveSpots(newBmp, faceData, interPoint);
		}
		if (faceData != null && interPoint != null) {
			EyeBrightProcessor.autoBrightEye(newBmp, faceData, interPoint, 1.0f);
		}
		// 美肌
		BeautyProcessor.skinBeauty(newBmp, faceData, interPoint, false, 0.5f);
		// Each copy is a snapshot taken after its stage: beautyBitmap holds beauty only,
		// slimBitmap adds slimming, filmBitmap adds blur, and newBmp finally gets the filter too.
		beautyBitmap = newBmp.copy();
		// 瘦脸
		if (autoSlimEnabled && interPoint != null) {
			FaceSlimProcessor.autoSlimFace(newBmp, interPoint, 1.0f);
		}
		slimBitmap = newBmp.copy();
		// 虚拟背景
		if (virtualEnabled) {
			BlurProcessor.filmFocus(newBmp, faceData);
		}
		filmBitmap = newBmp.copy();
		// 滤镜
		applyFilter(newBmp);
	}
	
	/**
	 * Fits the image into the space between title and bottom bars and centres it with margins. On
	 * a 1080x1920 screen with top 150 and bottom 300, portrait ratio 0.75 first gives 1470 high
	 * and 1102 wide. The width is then clamped to 1080 and the height to 1440, leaving top and
	 * bottom margins of (1920-1440-450)/2 = 15.
	 */
	private void adjustImageLayout(boolean isPortrait, float ratio) {
		Display display = DimenUtils.getDisplay(this);
		int height = display.getHeight();
		int width = display.getWidth();
		int bottom = getResources().getDimensionPixelSize(R.dimen.edit_album_bottom_height);
		int top = getResources().getDimensionPixelSize(R.dimen.title_height);
		RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) resultImage.getLayoutParams();		
		if (isPortrait) {
			// 先取最大高度
			layoutParam.height = height - bottom - top;
			// 根据比例计算宽度
			layoutParam.width = (int)(layoutParam.height * ratio);
			// 如果宽度大于屏幕，取最大宽度
			if (layoutParam.width > width) {
				layoutParam.width = width;
				layoutParam.height = (int)((float)layoutParam.width / ratio);
			}
		} else {
			// 取最大宽度
			layoutParam.width = width;
			// 根据比例计算高度
			layoutParam.height = (int)((float)layoutParam.width / ratio);
		}		
		// 调整间隙
		int marginTopBottom = (height - layoutParam.height - bottom - top) / 2;
		int marginLeftRight = (width - layoutParam.width) / 2;
		layoutParam.topMargin = marginTopBottom;
		layoutParam.bottomMargin = marginTopBottom;
		layoutParam.leftMargin = marginLeftRight;
		layoutParam.rightMargin = marginLeftRight;
		
		resultImage.setLayoutParams(layoutParam);
	}
	
	
	/** 应用虚拟背景 */
	private void applyVirtualAsync() {
		// The caller has already shown the progress dialog before this background task starts.
		ThreadUtils.runInBackground(new FilmFocusTask(this));
	}
	/** 应用滤镜 */
	final void applyFilter(NativeBitmap bmp) {
		// A null filterEntity leaves the bitmap unfiltered.
		if (filterEntity != null) {
			// A path equal to "null", ignoring case, selects the procedural renderer driven by the
			// edit value and the face data. Any other path is rendered as a lookup table. Both run
			// at strength 0.8.
			if (!filterEntity.getPath().equalsIgnoreCase("null")) {
				FilterProcessor.renderLutProc(bmp, filterEntity.getPath(), 0.8f);
			} else {
				FilterProcessor.renderProc(bmp, faceData, filterEntity.getEdit(), 0.8f);
			}
		}
	}
	
	/** 应用瘦脸 */
	private void applySlimAsync() {
		ThreadUtils.runInBackground(new ProcessImageTask(this));
	}
	
	/**
	 * Background tasks call this, because the bitmap must be set on the UI thread.
	 */
	final void showBitmapOnUi(final NativeBitmap display) {
		runOnUiThread(new BitmapUpdateTask(this, display));
	}
		
	final void updateUiAfterProcess() {
		runOnUiThread(new ShowResultTask(this));
	}
	
	/** 图片显示准备完毕需要做的事情 */
	final void showProcessView() {
		
		// The sound task is posted to the main-thread handler rather than run inline.
		if (AppConfig.isSoundEffect(AlbumEditActivity.this)) {
			// 结束提示音
			handler.post(new PlaySoundTask(this));
		}
		// 过程效果
		if (processView != null) {
			rootLayout.addView(processView);
			processView.startParticles(handler);
		}
	}
	
	final void hideProcessView() {
		if (processView != null) {
			rootLayout.removeView(processView);
			processView = null;
		}
	}
	
	/** 显示滤镜名动画 */
	private void showFilterName() {
		// Both animations are loaded lazily on first use and reused for every later pick.
		if (outAnimation == null) {
			outAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_to_normal_out);
			outAnimation.setAnimationListener(new HideOnAnimationEndListener(this));
		}
		if (inAnimation == null) {
			inAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_to_normal_in);
			inAnimation.setAnimationListener(new ShowOnAnimationStartListener(this));
		}
		// Cancelling a pending hide keeps an earlier pick's timer from hiding this new name early.
		// The clear and INVISIBLE reset let the in-animation restart from the beginning.
		handler.removeCallbacks(hideNameRunnable);
		filterHint.clearAnimation();
		filterHint.setVisibility(View.INVISIBLE);
		filterHint.setText(filterEntity.getName());
		filterHint.startAnimation(inAnimation);
	}
	
	/** 隐藏滤镜名 */
	Runnable hideNameRunnable = new RestartAnimationTask(this);
	/** 展示初始化错误并结束当前页面 */
	private void showLoadError() {
		// runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
		// it.
		runOnUiThread(new InitFailureTask(this));
	}
	/** 初始化各UI组件 */
	private void initViews() {
		rootLayout = findViewById(R.id.rl_layout_root);
		resultImage = findViewById(R.id.iv_beauty_result);
		resultImage.setOnTouchListener(new ComparePressListener(this));
		editFunctionButton = findViewById(R.id.iv_edit_function);
		editFunctionButton.setOnClickListener(this);
		functionContainer = findViewById(R.id.ll_eidt_function_container);
		// 初始化底部和顶部
		findViewById(R.id.rl_bottom).setOnTouchListener(touchListener);
		findViewById(R.id.rl_top_bar).setOnTouchListener(touchListener);
		findViewById(R.id.v_touch).setOnTouchListener(touchListener);
		findViewById(R.id.iv_cancel).setOnClickListener(this);
		findViewById(R.id.iv_ok).setOnClickListener(this);
		
		// 虚拟背景开关容器
		findViewById(R.id.ll_virtual_container).setOnClickListener(this);
		virtualIcon = findViewById(R.id.iv_virtual);
		virtualLabel = findViewById(R.id.tv_virtual);
		// Only the enabled look is applied here, so the flags must be read from AppConfig before
		// initViews runs, as onCreate does.
		if (virtualEnabled) {
			virtualIcon.setImageResource(R.drawable.icon_virtual_p);
			virtualLabel.setTextColor(getResources().getColor(R.color.main_color));
		}
		
		// 自动瘦脸开关容器
		findViewById(R.id.ll_auto_slim_container).setOnClickListener(this);
		slimIcon = findViewById(R.id.iv_slim);
		slimLabel = findViewById(R.id.tv_slim);
		if (autoSlimEnabled) {
			slimIcon.setImageResource(R.drawable.icon_auto_sliml_p);
			slimLabel.setTextColor(getResources().getColor(R.color.main_color));
		}
		
		// 载入滤镜列表
		List<FilterEntity> filters = null;
		try {
			filters = FilterXmlParser.parseFilters(AssetUtils.openAsset(this, "real_filter/filters/filters.xml"));
		} catch (Exception e) {
			e.printStackTrace();
			showLoadError();
		}
		// A missing or empty list returns early, leaving filterRecyclerView and filterHint
		// unassigned.
		if(filters == null || filters.size() == 0){
			showLoadError();
			return;
		}
		filterPosition = AppConfig.getFilterPosition(this);
		// A filter restored from saved state wins over the stored position.
		if (filterEntity == null) {
			filterEntity = filters.get(filterPosition);
		}
		// Seeded with the current filter's type before any random pick calls nextSlot.
		SlotSequencer.setCounter(filterEntity.getType());
		// 滤镜显示器
		filterRecyclerView = findViewById(R.id.frv_filter_container);
		filterRecyclerView.setup(this, filterPosition, filters);
		filterRecyclerView.moveTo(filterPosition);
		filterRecyclerView.setOnFilterChangeListener(new FilterSelectListener(this));
		
		// 初始化滤镜按钮
		findViewById(R.id.iv_filter).setOnClickListener(this);
		findViewById(R.id.iv_filter_random).setOnClickListener(this);
		filterHint = findViewById(R.id.tv_filter_hint);
	}
	
	private void createProcessView() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// If construction fails, processView stays null, which showProcessView and hideProcessView
		// both check.
		try {
			processView = new ParticleBurstView(this);
			processView.setLayoutParams(params);
		} catch (Exception e) {
			
		} catch (OutOfMemoryError e) {
			processView = null;
		}
	}
	
	final void showProgressDialog() {
		// The spinner is looked up inside the dialog, so the dialog's content view must be set
		// first.
		ViewAnimator.startProgressAnimation(progressDialog.findViewById(R.id.iv_progeress));
		progressDialog.show();
	}
	
	final void hideFunctionMenu() {
		ViewAnimator.fadeOut(functionContainer);
		editFunctionButton.setImageResource(R.drawable.bg_camera_function);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any click closes an open function menu, except the two toggles that sit inside it, so
		// flipping them keeps the menu open.
		if (functionContainer.getVisibility() == View.VISIBLE) {
			if (id != R.id.ll_virtual_container && id != R.id.ll_auto_slim_container) {
				hideFunctionMenu();
			}
		}
		switch (id) {
		case R.id.iv_cancel:
			finish();
			break;
		case R.id.iv_edit_function:
			if (functionContainer.getVisibility() == View.VISIBLE) {
				hideFunctionMenu();
			} else {
				editFunctionButton.setImageResource(R.drawable.icon_camera_function_p);
				ViewAnimator.fadeIn(functionContainer);
			}
			break;
		case R.id.iv_ok:
			// 展示当前效果
			PictureEntity pictureEntity = new PictureEntity();
			pictureEntity.setFilterEntity(filterEntity);
			Intent intent = new Intent(AlbumEditActivity.this, CheckPhotoActivity.class);
			intent.putExtra(AlbumEditActivity.EXTRA_ALBUM_PIC_PATH, albumPicPath);
			intent.putExtra(CheckPhotoActivity.EXTRA_PICTURE_ENTITY_KEY, pictureEntity);
			intent.putExtra(CheckPhotoActivity.RANDOM_FILTER_KEY, CameraFragment.useRandomFilter);
			intent.putExtra(CheckPhotoActivity.FILTER_POSITION_KEY, filterPosition);
			startActivity(intent);
			break;
		case R.id.ll_auto_slim_container:		// 瘦脸开关
			autoSlimEnabled = !autoSlimEnabled;
			if (autoSlimEnabled) {
				slimIcon.setImageResource(R.drawable.icon_auto_sliml_p);
				slimLabel.setTextColor(getResources().getColor(R.color.main_color));
			} else {
				slimIcon.setImageResource(R.drawable.icon_auto_sliml_n);
				slimLabel.setTextColor(getResources().getColor(R.color.color828282));
			}
			// For each toggle, the icon is updated first, then the preference is saved and the
			// image is reprocessed in the background behind the dialog.
			showProgressDialog();
			AppConfig.setAutoSlim(this, autoSlimEnabled);
			applySlimAsync();		
			break;
		case R.id.ll_virtual_container:		// 虚拟背景开关
			virtualEnabled = !virtualEnabled;
			if (virtualEnabled) {
				virtualIcon.setImageResource(R.drawable.icon_virtual_p);
				virtualLabel.setTextColor(getResources().getColor(R.color.main_color));
			} else {
				virtualIcon.setImageResource(R.drawable.icon_virtual_n);
				virtualLabel.setTextColor(getResources().getColor(R.color.color828282));
			}
			showProgressDialog();
			AppConfig.setRtBlur(this, virtualEnabled);
			applyVirtualAsync();
			break;
		case R.id.iv_filter_random:			// 随机滤镜
			CameraFragment.useRandomFilter = true;
			// The picker is slid away only if it is visible and not already hiding. The flag is
			// cleared 300 ms later.
			if (filterRecyclerView.getVisibility() == View.VISIBLE && !filterHiding) {
				filterHiding = true;
				ViewAnimator.slideOutVertical(filterRecyclerView);
				handler.postDelayed(new ClearFlagTask(this), 300);
			}
			// The random position comes from SlotSequencer, and the entity is then read from the
			// picker at that position.
			filterPosition = SlotSequencer.nextSlot();
			filterRecyclerView.setFilterPosition(filterPosition);
			filterEntity = filterRecyclerView.getItem(filterPosition);
			showFilterName();
			showProgressDialog();
			ThreadUtils.runInBackground(new ApplyBitmapTask(this));
			break;
		case R.id.iv_filter:			// 滤镜选择开关
			// While filterShowing or filterHiding is set, further taps are ignored. The flags are
			// reset 300 ms after the slide starts.
			if (!filterShowing && !filterHiding) {
				if (filterRecyclerView.getVisibility() == View.VISIBLE) {
					filterHiding = true;		// 滤镜消失中
					ViewAnimator.slideOutVertical(filterRecyclerView);
				} else {
					filterShowing = true;		// 滤镜出现中
					filterRecyclerView.scrollTo(filterPosition);
					ViewAnimator.slideInVertical(filterRecyclerView);
				}
				handler.postDelayed(new ResetFlagsTask(this), 300);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the toggles are read before initViews styles them, maxSize is set before
		// loadImage caps the decode, and the dialog exists before it is positioned and shown.
		super.onCreate(savedInstanceState);
		
		// finish() does not end onCreate, so the rest of it still runs after this.
		if (StorageUtils.getAvailableSize() < 0) {
			Toast.makeText(this, getString(R.string.sd_card_not_available), Toast.LENGTH_SHORT).show();
			finish();
		}
		
		virtualEnabled = AppConfig.isRtBlur(this);
		autoSlimEnabled = AppConfig.isAutoSlim(this);
		
		setContentView(R.layout.activity_album_edit);
		// A fresh start takes the path from the intent. A recreated activity takes it, and the
		// filter, from saved state.
		if (savedInstanceState == null) {
			albumPicPath = getIntent().getStringExtra(EXTRA_ALBUM_PIC_PATH);
		} else {
			albumPicPath = savedInstanceState.getString(EXTRA_ALBUM_PIC_PATH);
			filterEntity = (FilterEntity) savedInstanceState.getSerializable(EXTRA_FILTER_ENTITY);
		}
		
		progressDialog = new DismissGuardDialog(this, R.style.progressdialog);
		progressDialog.setContentView(R.layout.progress_dialog_view);
		
		maxSize = AppConfig.getOutputWidth(this);
		
		initViews();
		createProcessView();
		// 计算Dialog对话框位置
		Display display = DimenUtils.getDisplay(this);
		positionDialog(display.getHeight());
		showProgressDialog();
		loadImage();
		
		// 准备声音
		soundPlayer = new SoundPlayer(this, 1);
		soundPlayer.loadSound(R.raw.proc_finish);
	}

	@Override
	protected void onDestroy() {
		// Each bitmap cache is recycled only if it was created.
		if (soundPlayer != null) {
			soundPlayer.release();
		}
		if (displayBitmap != null) {
			displayBitmap.recycle();
		}
		if (tempBitmap != null) {
			tempBitmap.recycle();
		}
		if (filmBitmap != null) {
			filmBitmap.recycle();
		}
		if (beautyBitmap != null) {
			beautyBitmap.recycle();
		}
		if (slimBitmap != null) {
			slimBitmap.recycle();
		}
		// The dialog is dismissed before super.onDestroy so its window does not outlive the
		// activity.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Cancels any pending hide and hides the filter name at once while the activity is paused.
		filterHint.clearAnimation();
		handler.removeCallbacks(hideNameRunnable);
		filterHint.setVisibility(View.INVISIBLE);
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// FilterEntity is stored as a Serializable and cast back to that type in onCreate.
		outState.putString(EXTRA_ALBUM_PIC_PATH, albumPicPath);
		outState.putSerializable(EXTRA_FILTER_ENTITY, filterEntity);
		super.onSaveInstanceState(outState);
	}

}
