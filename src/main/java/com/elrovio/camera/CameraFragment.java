/*
 * Runs the camera screen. It reads saved settings, builds the filter list and the starting
 * real-time filter, connects a CameraHolder to a CameraView and, when GPU preview is enabled,
 * renders frames through a GPUImage. Helper classes in the package handle clicks, touches, camera
 * events, the countdown, capture and animations; each holds this fragment and reads or writes its
 * package-private fields, so those fields are the state they share. The order of setup matters:
 * onAttach stores the activity and creates the holder, onCreate reads preferences, onViewCreated
 * binds views before it uses cameraView, and onDestroyView releases the holder and the GPU
 * renderer. A capture ends in saveAndOpenPicture, which hands a PictureEntity to
 * CheckPhotoActivity.
 */
package com.elrovio.camera;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.beautyplusair.AlbumEditActivity;
import com.elrovio.beautyplusair.CheckPhotoActivity;
import com.elrovio.beautyplusair.R;
import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.beautyplusair.widget.FilterRecyclerView;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.AssetUtils;
import com.elrovio.utils.FileUtils;
import com.elrovio.utils.FilterXmlParser;
import com.elrovio.utils.SlotSequencer;
import com.elrovio.utils.SoundPlayer;
import com.elrovio.utils.StoragePaths;
import com.elrovio.utils.ToastUtils;
import com.elrovio.utils.ViewAnimator;
import com.draverio.camera.BitmapLoader;
import com.draverio.camera.CameraEventListener;
import com.draverio.camera.CameraHolder;
import com.draverio.camera.CameraHolder.CameraState;
import com.draverio.camera.CameraView;
import com.renvozo.realtime.camera.PreviewCamera;
import com.renvozo.realtime.engine.GPUImage;
import com.renvozo.realtime.engine.GPUImage.ScaleType;
import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.filter.TrackingResult;
import com.renvozo.realtime.util.FilterUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraFragment extends Fragment
{
	/**
	 * Values of timingMode, where 0 means no delay; onTimingClick turns 1 and 2 into 3-second and
	 * 6-second countdowns.
	 */
	public static final int TIMING_THREE_SECONDS = 1;
	public static final int TIMING_SIX_SECONDS = 2;
	/**
	 * Values of cameraType; onViewCreated switches to the other one when the saved facing has no
	 * camera.
	 */
	public static final int CAMERA_FRONT = 1;
	public static final int CAMERA_BACK = 0;
	
	int cameraType = CAMERA_BACK;
	
	Activity activity = null;
	
	GPUImage gpuImage = null;
	
	CameraView cameraView = null;
	CameraHolder cameraHolder = null;
	PreviewSizeSelector cameraCallback = null;

	ImageView flashButton = null;
	private ImageView switchCameraButton = null;
	ImageView cameraFunctionImage = null;
	LinearLayout cameraFunctionContainer = null;
	ImageView virtualImage = null;
	TextView virtualText = null;
	ImageView slimImage = null;
	TextView slimText = null;
	ImageView tapToSnapImage = null;
	TextView tapToSnapText = null;
	ImageView timingTextImage = null;
	
	TextView filterHintText = null;
	FilterRecyclerView filterRecyclerView = null;
	
	Animation hideFilterAnim = null;
	private Animation showFilterAnim = null;

	/**
	 * Because it is static, it outlives one fragment instance. It is sent to CheckPhotoActivity
	 * with each capture and reset to false in onDestroyView.
	 */
	public static boolean useRandomFilter = false;

	String flashMode = "off";
	int timingMode = 0;
	boolean autoSlimOn = false;
	boolean virtualOn = false;
	boolean handlingClick = false;
	boolean processing = false;
	boolean tapToSnapOn = false;

	RelativeLayout bottomLayout = null;

	float photoRate = 0f;
	int outputWidth;
	SoundPlayer timingSound = null;
	boolean previewStarted = false;
	
	boolean filterSwitching = false;

	FilterEntity currentFilter = null;
	int filterPosition = 0;
	boolean filterClosing = false;
	
	private RelativeLayout touchLayout = null;
	
	private RelativeLayout focusContainer = null;
	ImageView focusAnimImage = null;

	private ImageView timingTakePhotoImage = null;

	private TextView timingTakePhotoText = null;
	
	private CountdownRunnable countdownTimer = null;
	boolean countingDown = false;
	
	private Animation focusAnim = null;
	
	/**
	 * Built with the no-argument constructor, so it posts to the Looper of the thread that
	 * constructs the fragment. Frame updates, focus, countdown, capture and filter-hint tasks all
	 * run there.
	 */
	Handler handler = new Handler();

	@Override
    public void onResume ()
	{
		super.onResume();
		
		// The view resumes before the frame task is posted. The task is posted only on the GPU
		// preview path; otherwise nothing is queued.
		cameraView.resume();
		
		if(cameraCallback.isGpuPreviewEnabled())
			handler.post(new FrameUpdateRunnable(this));
    }

	@Override
	public void onPause()
	{
	    cameraView.pause();

	    // Cancels a running countdown and hides its overlay, so a delayed shot cannot fire after
	    // the screen is left. The timer is dropped and a new one is built on the next timing
	    // click.
	    if(countingDown)
	    {
			handler.removeCallbacks(countdownTimer);
			countdownTimer.hideCountdown();
			countdownTimer = null;
			countingDown = false;
	    }
	    
	    // Clears the capture flag so that startShutter can post a capture again after resume.
	    if(delayedShutterTask != null)
	    	delayedShutterTask.setCapturing(false);
	    
	    // filterHintText stays null when onViewCreated returned before initViews, which is why it
	    // is checked.
	    if(filterHintText != null)
	    {
	    	filterHintText.clearAnimation();
	    	handler.removeCallbacks(hideFilterRunnable);
	    	filterHintText.setVisibility(View.INVISIBLE);
	    }
	    
	    super.onPause();
	}
	
	public void releaseGpu()
	{
		// Setting the field to null makes repeated calls do nothing, and it lets RenderStartTask
		// and applyFilter see that no renderer exists.
		if (gpuImage != null)
		{
			gpuImage.release();
			gpuImage = null;
		}
	}
	
	@Override
	public void onDestroyView()
	{
		cameraHolder.release();
		releaseGpu();
		// Reset here so the static flag does not carry over to the next fragment instance.
		useRandomFilter = false;
		if (timingSound != null)
			timingSound.release();

	    super.onDestroyView();
	}
	
	@Override
	public void onDestroy()
	{
	    super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// activity is already set here, because the Fragment lifecycle calls onAttach before
		// onCreate.
		outputWidth = AppConfig.getOutputWidth(activity);
		virtualOn = AppConfig.isRtBlur(activity);
		autoSlimOn = AppConfig.isAutoSlim(activity);
		tapToSnapOn = AppConfig.isCameraTap(activity);
		timingMode = AppConfig.getCameraTiming(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_camera, container, false);
	}

	@Override
	public void onAttach(Activity activity)
	{
	    super.onAttach(activity);

	    this.activity = activity;
	    cameraHolder = new CameraHolder(this.activity);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		List<FilterEntity> filters = null;
		BaseFilter filter = null;
		
		try
        {
			// Any exception while opening or parsing the asset closes the screen with a toast.
			filters = FilterXmlParser.parseFilters(AssetUtils.openAsset(activity, "real_filter/filters/filters.xml"));
        }
		catch (Exception e)
        {
			e.printStackTrace();
			ToastUtils.showToast(activity, R.string.initialize_failed);
			activity.finish();
			return;
        }
		
		// Calling finish() does not stop this method, so it returns after it: an empty or null
		// list never reaches initViews and filters.get below.
		if(filters == null || filters.size() == 0)
		{
			ToastUtils.showToast(activity, R.string.initialize_failed);
			activity.finish();
			return;
		}
		
		initViews(view, filters);

		// initViews must run first because it assigns cameraView and the buttons used below. The
		// stored position has to be a valid index into the parsed list.
		currentFilter = filters.get(AppConfig.getFilterPosition(activity));
		SlotSequencer.setCounter(currentFilter.getType());
		
		// A path of "null", in any letter case, marks a built-in filter chosen by index, and an
		// IllegalStateException for that index falls back to filter 0. Any other path loads a
		// style filter from that path.
		if(currentFilter.getPath().equalsIgnoreCase("null"))
		{
			try
            {
				filter = FilterUtils.getFilter(activity, currentFilter.getIndex(), AppConfig.isRtBeauty(activity), virtualOn);
	            
            } catch (IllegalStateException e)
            {
	            filter = FilterUtils.getFilter(activity, 0, AppConfig.isRtBeauty(activity), virtualOn);
            }
			
			
		}
		else
		{
			filter = FilterUtils.getFilterForStyle(activity, currentFilter.getPath(), AppConfig.isRtBeauty(activity), virtualOn);
		}

		cameraType = AppConfig.getCameraFacing(activity);

		// The selector becomes the holder's strategy and is also asked below whether to build a
		// GPU renderer.
		cameraCallback = new PreviewSizeSelector(this);
		cameraHolder.setStrategy(cameraCallback);
		cameraHolder.setListener(cameraEventListener);
		cameraView.setCameraHolder(cameraHolder);
		
		// If the saved facing has no camera, the other facing is used and the switch button is
		// hidden.
		if (!BitmapLoader.hasCamera(cameraType))
		{
			if (cameraType == CAMERA_FRONT)
				cameraType = CAMERA_BACK;
			else if (cameraType == CAMERA_BACK)
				cameraType = CAMERA_FRONT;
			
			switchCameraButton.setVisibility(View.GONE);
		}
		
		if(cameraType == CAMERA_FRONT)
			flashButton.setVisibility(View.GONE);

		if (cameraCallback.isGpuPreviewEnabled())
		{
			// The last GPUImage argument is 1 for a YUV preview and 0 otherwise. The same filter
			// is set again explicitly below, together with the tracking result.
			if(cameraHolder.isYuvPreview())
				gpuImage = new GPUImage(activity, filter, 1);
			else
				gpuImage = new GPUImage(activity, filter, 0);
			
			gpuImage.setGLSurfaceView(cameraView.getGLSurfaceView(), ScaleType.CENTER_CROP);
			
			// applyFilter builds the same tracking settings, so both places must change together.
			TrackingResult tr = new TrackingResult();
			tr.scale = 0.8f;
			
			if(AppConfig.isRtBeauty(activity))
				tr.indices = new int[] {2};
			
			gpuImage.setFilter(filter);
			gpuImage.setTrackingResult(tr);
		}

		// Loaded once for each view and released in onDestroyView.
		timingSound = new SoundPlayer(activity, AudioManager.STREAM_SYSTEM);
		timingSound.loadSound(R.raw.timing);
		
	}

	/**
	 * Looks up the layout's controls, attaches the shared click, timing and touch listeners, and
	 * shows the saved toggle states through icons and text colors. Views are not null-checked, so
	 * the layout must contain each id.
	 */
	private void initViews(View view, List<FilterEntity> filters)
	{
		filterRecyclerView = (FilterRecyclerView) view.findViewById(R.id.frv_filter_container);
		
		filterPosition = AppConfig.getFilterPosition(activity);
		
		// The list is set up and scrolled to the saved position before the change listener is
		// attached.
		filterRecyclerView.setup(activity, filterPosition, filters);
		
		//move to
		filterRecyclerView.moveTo(filterPosition);
		
		filterRecyclerView.setOnFilterChangeListener(new FilterChangeHandler(this));
		
		flashButton = (ImageView) view
		        .findViewById(R.id.iv_flash);
		flashButton.setOnClickListener(clickListener);

		focusContainer = (RelativeLayout) view.findViewById(R.id.rl_focus_container);
		focusAnimImage = (ImageView) view.findViewById(R.id.iv_focus_anim);
		
		view.findViewById(R.id.ll_timing_container).setOnClickListener(timingClickListener);
		
		timingTakePhotoText = (TextView) view.findViewById(R.id.tv_timing_takephop);
		timingTakePhotoImage = (ImageView) view.findViewById(R.id.iv_timing_takephoto);
		
		timingTextImage = (ImageView) view.findViewById(R.id.iv_timing_text);
		
		// Needs the timing views assigned just above and the timingMode read in onCreate.
		updateTimingView();
		
		
		view.findViewById(R.id.ll_tap_container).setOnClickListener(clickListener);
		
		tapToSnapImage = (ImageView) view.findViewById(R.id.iv_tap_to_snap);
		tapToSnapText = (TextView) view.findViewById(R.id.tv_tap_to_snap);
		if(tapToSnapOn)
		{
			tapToSnapImage.setImageResource(R.drawable.icon_tap_snap_p);
			tapToSnapText.setTextColor(activity.getResources().getColor(R.color.main_color));
		}
		
		cameraFunctionContainer = (LinearLayout) view.findViewById(R.id.ll_camera_function_container);
		
		
		cameraFunctionImage = (ImageView) view.findViewById(R.id.iv_camera_function);
		cameraFunctionImage.setOnClickListener(clickListener);
		
		view.findViewById(R.id.ll_virtual_container).setOnClickListener(clickListener);
		virtualImage = (ImageView) view.findViewById(R.id.iv_virtual);
		virtualText = (TextView) view.findViewById(R.id.tv_virtual);
		if(virtualOn)
		{
			virtualImage.setImageResource(R.drawable.icon_virtual_p);
			virtualText.setTextColor(activity.getResources().getColor(R.color.main_color));
		}
		
		view.findViewById(R.id.ll_auto_slim_container).setOnClickListener(clickListener);
		
		slimImage = (ImageView) view.findViewById(R.id.iv_slim);
		slimText = (TextView) view.findViewById(R.id.tv_slim);
		
		if(autoSlimOn)
		{
			slimImage.setImageResource(R.drawable.icon_auto_sliml_p);
			slimText.setTextColor(activity.getResources().getColor(R.color.main_color));
		}
		
		switchCameraButton = (ImageView) view
		        .findViewById(R.id.iv_camera_switch);
		switchCameraButton.setOnClickListener(clickListener);

		view.findViewById(R.id.iv_cancel).setOnClickListener(clickListener);
		view.findViewById(R.id.iv_takephoto)
		        .setOnClickListener(clickListener);

		bottomLayout = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		touchLayout = (RelativeLayout) view.findViewById(R.id.rl_touch);
		// One touch listener serves the touch area, the bottom bar and the top bar.
		touchLayout.setOnTouchListener(touchListener);
		bottomLayout.setOnTouchListener(touchListener);
		
		View topBarLayout = view
		        .findViewById(R.id.rl_top_bar);
		topBarLayout.setOnTouchListener(touchListener);

		cameraView = (CameraView) view.findViewById(R.id.camera_view);
		
		view.findViewById(R.id.iv_album).setOnClickListener(clickListener);
		view.findViewById(R.id.iv_filter).setOnClickListener(clickListener);
		view.findViewById(R.id.iv_filter_random).setOnClickListener(clickListener);

		filterHintText = (TextView) view.findViewById(R.id.tv_filter_hint);
	}

	/**
	 * Chooses a filter by the same rules as onViewCreated, where a null entity means filter 0. It
	 * then gives that filter and a new tracking result to the GPU renderer. Without GPU preview
	 * the filter is built but not used.
	 */
	private void applyFilter(FilterEntity filterEntity)
	{
		BaseFilter filter = null;

		if(filterEntity == null)
		{
			filter = FilterUtils.getFilter(activity, 0,AppConfig.isRtBeauty(activity), virtualOn);
		}
		else if (!filterEntity.getPath().equalsIgnoreCase("null"))
		{
			filter = FilterUtils.getFilterForStyle(activity,filterEntity.getPath(), AppConfig.isRtBeauty(activity), virtualOn);
		} else
		{
			try
            {
				filter = FilterUtils.getFilter(activity,filterEntity.getIndex(), AppConfig.isRtBeauty(activity), virtualOn);
            } catch (IllegalStateException e)
            {
				filter = FilterUtils.getFilter(activity,0, AppConfig.isRtBeauty(activity), virtualOn);
            }
			
		}
		
		if (gpuImage != null)
		{
			TrackingResult tr = new TrackingResult();
			tr.scale = 0.8f;
			
			if(AppConfig.isRtBeauty(activity))
				tr.indices = new int[] {2};
			
			gpuImage.setFilter(filter);
			gpuImage.setTrackingResult(tr);
		}
	}

	// lets the package's listeners reach the private applyFilter
	static void applyFilterFor(CameraFragment fragment, FilterEntity filterEntity)
	{
		fragment.applyFilter(filterEntity);
	}

	/**
	 * Each helper is built at construction time with this fragment and reads the fragment's fields
	 * only when it is called.
	 */
	private CameraEventListener cameraEventListener = new CameraEventHandler(this);

	PreviewCamera frameCallback = new FrameAvailableCallback(this);

	/**
	 * Both animations are loaded once and then reused. Any pending hide task and any running
	 * animation are cancelled first, so quick filter changes restart the hint with the new name
	 * instead of overlapping.
	 */
	final void showFilterHint()
	{
		if(hideFilterAnim == null)
		{
			hideFilterAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_to_normal_out);
			hideFilterAnim.setAnimationListener(new HideAnimationListener(this));
		}
		
		if(showFilterAnim == null)
		{
			showFilterAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_to_normal_in);
			showFilterAnim.setAnimationListener(new ShowAnimationListener(this));
		}
		
		handler.removeCallbacks(hideFilterRunnable);
		filterHintText.clearAnimation();
		filterHintText.setVisibility(View.INVISIBLE);
		filterHintText.setText(currentFilter.getName());
		filterHintText.startAnimation(showFilterAnim);
	}
	
	Runnable hideFilterRunnable = new HintAnimationRunnable(this);
	

	/**
	 * Callers check that the menu is visible before calling this.
	 */
	final void hideFunctionMenu()
	{
		ViewAnimator.fadeOut(cameraFunctionContainer);
		cameraFunctionImage.setImageResource(R.drawable.bg_camera_function);
	}

	private View.OnClickListener clickListener = new ControlClickListener(this);

	/**
	 * Writes the JPEG to a fixed temporary path, replacing any earlier file, then opens
	 * CheckPhotoActivity with the shot details and the current filter state. If saving fails it
	 * returns without opening anything and without a message.
	 */
	final void saveAndOpenPicture(byte[] jpgBuffer, int orientation, int sx, int sy, int screenOrientation)
	{
		String filePath = StoragePaths.getOrgTempImagePath(activity);

		FileUtils.deleteFileAt(filePath);

		if (!BitmapLoader.saveJpeg(jpgBuffer, filePath))
			return;

		PictureEntity pictureEntity = new PictureEntity();

		pictureEntity.setOrientation(orientation);
		pictureEntity.setSx(sx);
		pictureEntity.setSy(sy);
		pictureEntity.setScreenOrientation(screenOrientation);
		// Uses this fragment's photoRate field rather than the entity's default of 1.
		pictureEntity.setPhotoRate(photoRate);
		pictureEntity.setFilterEntity(currentFilter);

		Intent intent = new Intent(activity, CheckPhotoActivity.class);
		intent.putExtra("EXTRA_PICTURE_ENTITY", pictureEntity);
		intent.putExtra("USE_RANDOM_FILTER", useRandomFilter);
		intent.putExtra("FILTER_POSITION", filterPosition);
		startActivity(intent);
	}
	
	/**
	 * Mode 0 shows the three-second icon in grey as the off state, and modes 1 and 2 show their
	 * own icon and label in the main color. Any other value leaves the views unchanged.
	 */
	final void updateTimingView()
	{
		switch (timingMode)
        {
		case 0:
			timingTakePhotoImage.setImageResource(R.drawable.icon_timing_three_n);
			timingTakePhotoText.setText(R.string.timing_three);
			timingTakePhotoText.setTextColor(activity.getResources().getColor(R.color.color828282));
			break;
		case TIMING_THREE_SECONDS:
			timingTakePhotoImage.setImageResource(R.drawable.icon_timing_three_p);
			timingTakePhotoText.setText(R.string.timing_three);
			timingTakePhotoText.setTextColor(activity.getResources().getColor(R.color.main_color));
			break;
		case TIMING_SIX_SECONDS:
			timingTakePhotoImage.setImageResource(R.drawable.icon_timing_six_p);
			timingTakePhotoText.setText(R.string.timing_six);
			timingTakePhotoText.setTextColor(activity.getResources().getColor(R.color.main_color));
			break;
		
        default:
	        break;
        }
	}

	/**
	 * Cycles the flash from on to off, off to auto and auto to on, and picks on instead of auto
	 * when the camera lacks auto. Any other current mode is written back unchanged. Nothing
	 * happens when flash is unsupported, and a failure only shows a toast.
	 */
	final void toggleFlash()
	{
		if (cameraHolder.isFlashSupported())
		{
			try
			{
				String mode = cameraHolder.getFlashMode();
	
				if ("on".equals(mode))
					mode = "off";
				else if ("off".equals(mode))
				{
					mode = "auto";
					
					if (!cameraHolder.isFlashModeSupported("auto"))
						mode = "on";
				}
				else if ("auto".equals(mode))
					mode = "on";
	
				cameraHolder.setFlashMode(mode);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
				ToastUtils.showToast(activity, R.string.set_flash_failed);
			}
		}
	}

	/**
	 * Switches cameraType to the facing opposite the one the holder has open, but only if that
	 * facing exists; otherwise cameraType keeps its value. A new PreviewSizeSelector is set as the
	 * strategy before open. On the GPU path RenderStartTask starts rendering instead of a direct
	 * startPreview call, and errors only show a toast.
	 */
	final void openCamera()
	{
		try
        {
			if (!cameraHolder.isFrontCamera())
			{
				if (BitmapLoader.hasFrontCamera())
					cameraType = CAMERA_FRONT;
			}
			else
			{
				if (BitmapLoader.hasBackCamera())
					cameraType = CAMERA_BACK;
			}
			
			if (cameraType == CAMERA_FRONT || cameraType == CAMERA_BACK)
			{
				cameraCallback = new PreviewSizeSelector(this);
				cameraHolder.setStrategy(cameraCallback);
				cameraHolder.open();
				
				if (cameraCallback.isGpuPreviewEnabled())
					handler.post(new RenderStartTask(this));
				else
					cameraHolder.startPreview();
			}
		} catch (Exception e)
        {
			e.printStackTrace();
			
			ToastUtils.showErrorToast(activity, R.string.camera_error);
        }
	}

	public void onTouchFocus(MotionEvent event)
	{
		// Only a finger-down event starts a focus, and canFocus rules out front cameras and
		// cameras without autofocus.
		if (event == null || event.getAction() != MotionEvent.ACTION_DOWN || !canFocus())
			return;
		
		CameraState state = cameraHolder.getState();
		
		// The same five states also block onTimingClick and startShutter.
		if(CameraState.DISABLED.equals(state) || CameraState.OPEN_FAILED.equals(state) || CameraState.CLOSED.equals(state)
				|| CameraState.PREVIEW_STOPPED.equals(state) || CameraState.TAKING_PICTURES.equals(state))
			return;

		// Removing the pending focus task first means this method leaves at most one queued, even
		// during rapid taps.
		handler.removeCallbacks(focusRunnable);

		float touchX = event.getX();
		float touchY = event.getY();
		
		RelativeLayout.LayoutParams focusContainerParams = (RelativeLayout.LayoutParams) focusContainer.getLayoutParams();
		// Centers the focus marker on the touch. For example, a 200 px marker touched at x=540 in
		// a 1080 px layout gets leftMargin 540-100=440 and rightMargin 1080-440-200=440.
		focusContainerParams.leftMargin = (int)touchX - focusContainer.getWidth()/2;
		focusContainerParams.rightMargin = touchLayout.getWidth() - focusContainerParams.leftMargin - focusContainer.getWidth();
		focusContainerParams.topMargin = (int)touchY - focusContainer.getHeight()/2;
		focusContainerParams.bottomMargin = touchLayout.getHeight() - focusContainerParams.topMargin - focusContainer.getHeight();
		focusContainer.setLayoutParams(focusContainerParams);
		
		focusAnimImage.clearAnimation();
		
		handler.removeCallbacks(focusResetTask);
		
		if(focusAnim == null)
		{
			focusAnim = AnimationUtils.loadAnimation(activity, R.anim.scale_to_normal);
			focusAnim.setAnimationListener(new ShowThenHideAnimationListener(this));
		}
		
		focusAnimImage.startAnimation(focusAnim);

		int focusRectWidth = focusContainer.getWidth();
		int focusRectHeight = focusContainer.getHeight();

		int x = (int) touchX - focusRectWidth / 2;
		int y = (int) touchY - focusRectHeight / 2;

		if (cameraHolder.isFocusAreasSupported() || cameraHolder.isMeteringAreasSupported())
		{
			List<Camera.Area> areaList = new ArrayList<Camera.Area>(1);

			// map the touched rectangle to camera area coordinates (-1000..1000), axes swapped for the rotated preview
			Rect focusRect = new Rect(2000 * y / touchLayout.getHeight() - 1000, 1000 - 2000
			        * (x + focusRectWidth) / touchLayout.getWidth(), 2000 * (y + focusRectHeight)
			        / touchLayout.getHeight() - 1000, 1000 - 2000 * x / touchLayout.getWidth());

			// Example: a 200x200 marker touched at (540, 960) on a 1080x1920 layout gives x=440
			// and y=860, which with integer division becomes Rect(-105, -185, 104, 186). Near a
			// screen edge a side can pass ±1000 and is clamped to the camera range.
			if (focusRect.left < -1000)
				focusRect.left = -1000;
			if (focusRect.top < -1000)
				focusRect.top = -1000;
			if (focusRect.right > 1000)
				focusRect.right = 1000;
			if (focusRect.bottom > 1000)
				focusRect.bottom = 1000;

			// One area with weight 1000 is used for both metering and focus. A failure to set them
			// is only logged, and the focus task is still posted below.
			areaList.add(new Camera.Area(focusRect, 1000));

			try
			{
				if (cameraHolder.isMeteringAreasSupported())
					cameraHolder.setMeteringAreas(areaList);
		
				if (cameraHolder.isFocusAreasSupported())
					cameraHolder.setFocusAreas(areaList);
			} 
			catch (Exception e)
	        {
		        e.printStackTrace();
	        }
		}

		handler.post(focusRunnable);
	}

	Runnable focusRunnable = new FocusRetryRunnable(this);
	
	HideViewRunnable focusResetTask;

	/**
	 * Front cameras are excluded even when they report autofocus support.
	 */
	public boolean canFocus()
	{
		return cameraHolder.isAutoFocusSupported() && !cameraHolder.isFrontCamera();
	}

	CaptureRunnable delayedShutterTask;

	private View.OnTouchListener touchListener = new CameraTouchListener(this);
	
	private View.OnClickListener timingClickListener = new ModeClickListener(this);
	
	/**
	 * Ignored until the preview has started or while the camera is in a blocking state. Mode 0
	 * shoots at once. Modes 1 and 2 start a 3-second or 6-second countdown unless one is already
	 * running, which countingDown prevents.
	 */
	public void onTimingClick()
	{
		if(!previewStarted)
			return;
		
		CameraState state = cameraHolder.getState();

		if(CameraState.DISABLED.equals(state) || CameraState.OPEN_FAILED.equals(state) || CameraState.CLOSED.equals(state)
				|| CameraState.PREVIEW_STOPPED.equals(state) || CameraState.TAKING_PICTURES.equals(state))
			return;
		
		if(cameraFunctionContainer.getVisibility() == View.VISIBLE)
		{
			hideFunctionMenu();
		}
		
		if(timingMode == 0)
		{
			startShutter();
		}
		else
		{
			if(!countingDown)
			{
				countingDown = true;
				
				if(timingMode == TIMING_THREE_SECONDS)
				{
					countdownTimer = new CountdownRunnable(this, 3);
					countdownTimer.startCountdown();
				}
				else if(timingMode == TIMING_SIX_SECONDS)
				{
					countdownTimer = new CountdownRunnable(this, 6);
					countdownTimer.startCountdown();
				}
			}
		}
	}

	/**
	 * The capture task is built once and reused. Its capturing flag stops a second tap from
	 * posting it again until the flag is cleared, which onPause does.
	 */
	public void startShutter()
	{
		CameraState state = cameraHolder.getState();
		
		if(CameraState.DISABLED.equals(state) || CameraState.OPEN_FAILED.equals(state) || CameraState.CLOSED.equals(state)
				|| CameraState.PREVIEW_STOPPED.equals(state) || CameraState.TAKING_PICTURES.equals(state))
			return;

		if(delayedShutterTask == null)
			delayedShutterTask = new CaptureRunnable(this);
		
		if(!delayedShutterTask.getCapturing())
		{
			delayedShutterTask.setCapturing(true);
			
			handler.post(delayedShutterTask);
		}
	}

	/**
	 * For request code 1 this resolves the returned image Uri to a file path through the
	 * MediaStore DATA column, uses the Uri path when the query gives no cursor, and opens
	 * AlbumEditActivity with the path. An empty cursor leaves path null, so nothing opens.
	 * processing is cleared for every request code, including cancelled results.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		String path = null;

		switch (requestCode)
		{
		case 1:
			if (resultCode == Activity.RESULT_OK)
			{
				String[] proj = { MediaStore.Images.Media.DATA };

				Uri uri = data.getData();

				if (uri == null)
				{
					ToastUtils.showToast(activity, R.string.initialize_failed);
					break;
				}

				if (uri != null)
				{
					Cursor cursor = activity.getContentResolver().query(data.getData(), proj, null, null, null);

					if (cursor != null)
					{
						int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

						if (cursor.getCount() != 0)
						{
							cursor.moveToFirst();
							path = cursor.getString(index);
						}

						cursor.close();
					} 
					else
						path = uri.getPath();

					if (path != null)
					{
						Intent intent = new Intent(activity, AlbumEditActivity.class);
						intent.putExtra("EXTRA_ALBUM_PIC_PATH", path);
						startActivity(intent);
					}
				}
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}

		processing = false;
	}
}
