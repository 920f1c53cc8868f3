package com.elrovio.beautyplusair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovio.analytics.MixpanelTracker;
import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.beautyplusair.widget.CustomDialog;
import com.elrovio.beautyplusair.widget.LogoRecyclerView;
import com.elrovio.beautyplusair.widget.ParticleBurstView;
import com.elrovio.beautyplusair.widget.ShareRecyclerView;
import com.elrovio.camera.PictureEntity;
import com.elrovio.net.NetworkUtil;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.BitmapUtils;
import com.elrovio.utils.ClickThrottle;
import com.elrovio.utils.CommonUtils;
import com.elrovio.utils.DimenUtils;
import com.elrovio.utils.FileUtils;
import com.elrovio.utils.SoundPlayer;
import com.elrovio.utils.StoragePaths;
import com.elrovio.utils.StorageUtils;
import com.elrovio.utils.ThreadUtils;
import com.elrovio.utils.ViewAnimator;
import com.elrovio.widget.DismissGuardDialog;
import com.draverio.camera.BitmapLoader;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.BeautyProcessor;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.EyeBrightProcessor;
import com.renvozo.core.processor.FaceSlimProcessor;
import com.renvozo.core.processor.FilterProcessor;
import com.renvozo.core.processor.RemoveSpotsProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.types.NativeCanvas;
import com.renvozo.core.util.CacheUtil;
import com.renvozo.facedetect.FaceDetector;

import java.io.File;

public class CheckPhotoActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_PICTURE_ENTITY_KEY = "EXTRA_PICTURE_ENTITY";
    public static final String RANDOM_FILTER_KEY = "USE_RANDOM_FILTER";
    public static final String FILTER_POSITION_KEY = "FILTER_POSITION";
    /**
     * The intent extra containing the path from the Album page
     */
    public static final String ALBUM_PIC_PATH_KEY = "EXTRA_ALBUM_PIC_PATH";
    /**
     * A bundle key for persisting the current logo selection
     * across activity recreations.
     */
    private static final String LOGO_LOCATION_KEY = "EXTRA_LOGO_LOCATION";
    private static final String LAST_LOGO_LOCATION_KEY = "EXTRA_LAST_LOGO_LOCATION";
    private static final String SAVED_PIC_PATH_KEY = "SAVED_PIC_PATH";

    // ── Views ──────────────────────────────────────────────────────────
    RelativeLayout logoContainer;
    ShareRecyclerView shareRecyclerView;
    private RelativeLayout rootLayout;
    ImageView resultImageView;
    DismissGuardDialog progressDialog;
    ImageView logoImageView;
    private LogoRecyclerView logoRecyclerView;

    private ParticleBurstView burstView;
    private CustomDialog feedbackDialog;

    // ── Data ───────────────────────────────────────────────────────────
    /**
     * Metadata about the captured photo (screen orientation, photo rate,
     * selected filter, etc.)
     */
    private PictureEntity pictureEntity;
    /** Album-backed picture path; set when user starts from Album */
    String albumPicPath;
    /** Path to the camera-generated raw image */
    private String cameraPicPath;
    /** Path to the cached/resized image */
    private String cachePath;
    /** Path of the saved result image */
    String savedPicPath;
    /** Filter effect selected for this photo */
    FilterEntity filterEntity;
    private int filterPosition = 0;
    boolean useRandomFilter = false;

    /** Set until the processed photo is shown; blocks clicks while set */
    boolean loading = false;
    /** Set while a click is being handled */
    boolean clickLocked = false;

    // ── State ──────────────────────────────────────────────────────────
    /** Current logo index into {@link LogoRecyclerView#logoResIds} */
    int logoLocation = 0;
    /** Logo index the saved image was made with */
    int lastLogoLocation = -1;
    /** Displayed width of the result image */
    private int photoWidth;
    /** Displayed height of the result image */
    private int photoHeight;

    // ── Audio ──────────────────────────────────────────────────────────
    SoundPlayer finishSound = null;

    // ── Handler ────────────────────────────────────────────────────────
    Handler handler = new Handler();

    // ── Preview bitmaps ────────────────────────────────────────────────
    Bitmap bitmap = null;
    Bitmap backupBitmap = null;

    // ── Beauty processing state ────────────────────────────────────────
    /** Face detection result (may be null when no face found) */
    private FaceData faceData = null;
    /** Key-point interpolation data for slimming / eye brightening */
    private InterPoint interPoint = null;
    /** Normalised bounding rect of the logo on the output image */
    private RectF logoRect = new RectF();

    private float slimRatio = 0.14f;
    private float blurRatio = 0.12f;
    private float spotRatio = 0.28f;
    private float lutStrength = 18.0f;

    /** Maximum size of the loaded image */
    private int maxSize = 0;

    /**
     * Whether the logo container is taller than the space below the photo.
     */
    boolean logoOverflow = false;
    /** Extra height the logo container needs, in pixels (when {@link #logoOverflow} is true) */
    int logoOverflowPx = 0;

    /** Save counter for the feedback prompt */
    int shareCount = 0;

    // ── Position the progress dialog ───────────────────────────────────

    private void positionProgressDialog(int screenHeight) {
        progressDialog.setCanceledOnTouchOutside(false);

        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        int margin = getResources().getDimensionPixelSize(R.dimen.edit_process_dialog_margin);
        attrs.y = screenHeight - margin;
        window.setAttributes(attrs);
    }

    // ── Logo bounding rect computation ─────────────────────────────────

    /**
     * Computes the normalised bounding rectangle of the logo overlay on the
     * output image.  The rect uses [0,1] coordinates relative to the
     * output bitmap (width × height) and is used when drawing the logo.
     *
     * @param width    Output bitmap width
     * @param height   Output bitmap height
     */
    final void updateLogoRect(int width, int height) {
        Rect drawingRect = new Rect();
        // The size layoutImageViews gave the logo: this runs at the end of CheckPhotoBitmapTask,
        // which can finish before the first layout, while the drawing rect is still empty.
        drawingRect.set(0, 0, logoImageView.getLayoutParams().width, logoImageView.getLayoutParams().height);
        // Scales the logo's on-screen drawing size into output-bitmap pixels. Example: a 90 px
        // logo on a 540 px wide preview, with a 1080 px output, gives logoW = 180.
        float logoW = (float) (drawingRect.width() * width) / photoWidth;
        float logoH = (float) (drawingRect.height() * height) / photoHeight;
        // Anchors the logo to the bottom-right corner, so right and bottom are always 1. A 180 px
        // logo on a 1080 px width gives left = 900/1080 ≈ 0.833.
        logoRect.left = (width - logoW) / (float) width;
        logoRect.right = 1.0f;
        logoRect.top = (height - logoH) / (float) height;
        logoRect.bottom = 1.0f;
    }

    /**
     * Applies the full beauty-processing pipeline to the given bitmap.
     * Steps:
     * <ol>
     *   <li>Face detection + landmark interpolation</li>
     *   <li>Optional spot removal</li>
     *   <li>Eye brightening — only when face data is available</li>
     *   <li>Skin smoothing / beautification</li>
     *   <li>Face slimming — only when landmark data is available</li>
     *   <li>Optional focus blur</li>
     *   <li>Filter / LUT color grading</li>
     * </ol>
     *
     * @param image The native bitmap to process in-place
     */
    final void applyBeautyEffects(NativeBitmap image) {
        FaceDetector.instance().faceDetect_init(this);
        faceData = FaceDetector.instance().faceDetect_NativeBitmap(image);

        if (faceData != null && faceData.getFaceCount() > 0) {
            interPoint = new InterPoint();
            interPoint.run(image, faceData);
        } else {
            interPoint = null;
        }

        // 1. Automatic spot removal
        if (AppConfig.isAnce(this)) {
            RemoveSpotsProcessor.autoRemoveSpots(image, faceData, interPoint);
        }

        // 2. Eye brightening (requires detected face)
        if ((faceData != null) && (interPoint != null)) {
            EyeBrightProcessor.autoBrightEye(image, faceData, interPoint, 1.0f);
        }

        // 3. Skin beauty / smoothing
        BeautyProcessor.skinBeauty(image, faceData, interPoint, false, 0.5f);

        // 4. Auto face slimming
        if (AppConfig.isAutoSlim(this) && interPoint != null) {
            FaceSlimProcessor.autoSlimFace(image, interPoint, 1.0f);
        }

        // 5. Focus blur
        if (AppConfig.isRtBlur(this)) {
            BlurProcessor.filmFocus(image, faceData);
        }

        // 6. Filter / LUT ("null" map path means inline effect)
        if (filterEntity != null) {
            if (!filterEntity.getPath().equalsIgnoreCase("null")) {
                FilterProcessor.renderLutProc(image, filterEntity.getPath(), 0.8f);
            } else {
                FilterProcessor.renderProc(image, faceData, filterEntity.getEdit(), 0.8f);
            }
        }
    }

    // ── Show the progress dialog with animation ────────────────────────

    private void showProgressDialog(boolean useText) {
        if (useText) {
            TextView tv = progressDialog.findViewById(R.id.tv_progress);
            tv.setText(getString(R.string.saving));
        }
        ViewAnimator.startProgressAnimation(progressDialog.findViewById(R.id.iv_progeress));
        progressDialog.show();
    }

    // ── Layout the image views to match the photo's aspect ratio ───────

    /**
     * Adjusts the result image and logo sizes so the photo is centered
     * between the title bar and the share container, and fits the logo
     * container into the space left below the photo.
     *
     * @param isPortrait  {@code true} when photo height > width
     * @param photoRate   Width / height ratio of the result photo
     */
    private void layoutImageViews(boolean isPortrait, float photoRate) {
        Display display = DimenUtils.getDisplay(this);
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();
        int shareHeight = getResources().getDimensionPixelSize(R.dimen.edit_share_container_height);
        int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_height);

        RelativeLayout.LayoutParams imageParams =
                (RelativeLayout.LayoutParams) resultImageView.getLayoutParams();

        if (isPortrait) {
            // In portrait, the photo takes the full height between the title bar and the share
            // container, and the width follows from the rate. If that width would be wider than
            // the screen, the photo is clamped to the screen width and the height is recomputed.
            imageParams.height = screenHeight - shareHeight - titleHeight;
            imageParams.width = (int) (imageParams.height * photoRate);
            if (imageParams.width > screenWidth) {
                imageParams.width = screenWidth;
                imageParams.height = (int) ((float) imageParams.width / photoRate);
            }
        } else {
            imageParams.width = screenWidth;
            // Landscape photos always fill the screen width, and the height follows from width /
            // rate. Example: 1080 px at a rate of 1.5 gives 720 px.
            imageParams.height = (int) ((float) imageParams.width / photoRate);
        }

        // The leftover space is split evenly on both sides to center the photo. If the photo
        // overshoots the space, the margin goes negative.
        int vertPad = (screenHeight - imageParams.height - shareHeight - titleHeight) / 2;
        int horzPad = (screenWidth - imageParams.width) / 2;
        imageParams.topMargin = vertPad;
        imageParams.bottomMargin = vertPad;
        imageParams.leftMargin = horzPad;
        imageParams.rightMargin = horzPad;

        // Logo size depends on the photo orientation
        RelativeLayout.LayoutParams logoParams =
                (RelativeLayout.LayoutParams) logoImageView.getLayoutParams();
        if (isPortrait) {
            logoParams.width = DimenUtils.dpToPx(this, 90.0f);
            logoParams.height = DimenUtils.dpToPx(this, 90.0f);
        } else {
            logoParams.width = DimenUtils.dpToPx(this, 75.0f);
            logoParams.height = DimenUtils.dpToPx(this, 75.0f);
        }

        resultImageView.setLayoutParams(imageParams);
        logoImageView.setLayoutParams(logoParams);

        // Restore logo image (handle the "no-logo" edge case)
        if (logoLocation == LogoRecyclerView.logoResIds.length - 1) {
            logoImageView.setImageResource(R.drawable.edit_bpa_logo_trans);
        } else {
            logoImageView.setImageResource(LogoRecyclerView.logoResIds[logoLocation]);
        }

        // Fit the logo container into the space below the photo
        int logoContainerH = getResources().getDimensionPixelSize(R.dimen.edit_logo_container_height);
        // This is the height left below the photo once the title bar and the top margin are taken
        // out.
        int available = screenHeight - imageParams.height - titleHeight - imageParams.topMargin;
        // Only a portrait photo leaves a gap worth filling, so the container is stretched to the
        // whole remaining height.
        if (isPortrait && available > logoContainerH) {
            RelativeLayout.LayoutParams cp =
                    (RelativeLayout.LayoutParams) logoContainer.getLayoutParams();
            cp.height = screenHeight - imageParams.height - titleHeight - imageParams.topMargin;
            logoContainer.setLayoutParams(cp);
        } else if (logoContainerH > available) {
            logoOverflow = true;
            logoOverflowPx = logoContainerH - available + DimenUtils.dpToPx(this, 3.0f);
        }

        // The displayed size is kept for updateLogoRect, which maps the logo from preview pixels
        // to output pixels.
        photoWidth = imageParams.width;
        photoHeight = imageParams.height;
    }

    // ── Initialise the burst/particle overlay ──────────────────────────

    private void initBurstView() {
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The particle view can fail to allocate. When it does, burstView stays null, and
        // addBurstView and removeBurstView skip it.
        try {
            burstView = new ParticleBurstView(this);
            burstView.setLayoutParams(lp);
        } catch (Exception e) {
            // ignored
        } catch (OutOfMemoryError oom) {
            burstView = null;
        }
    }

    /** Sets the bottom margin of the logo overlay in pixels */
    final void setLogoBottomMargin(int bottomMargin) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) logoImageView.getLayoutParams();
        params.bottomMargin = bottomMargin;
        logoImageView.setLayoutParams(params);
    }

    // ── Handle a share tap ─────────────────────────────────────────────

    final void handleShare(boolean isShareAction, int which) {
        shareRecyclerView.setSaved(true);
        if (isShareAction) {
            // Cases 0 and 4 go ahead whatever the network state. Every other target needs a
            // connected network. Otherwise a toast is shown and the method returns before the
            // feedback prompt.
            if (which == 0 || which == 4 || NetworkUtil.getNetworkState(this) == NetworkUtil.STATE_CONNECTED) {
                switch (which) {
                    case 1:
                        shareRecyclerView.shareToWhatsapp();
                        break;
                    case 2:
                        shareRecyclerView.shareToFacebook();
                        break;
                    case 3:
                        shareRecyclerView.shareToInstagram();
                        break;
                    case 4:
                        shareRecyclerView.shareToMore();
                        break;
                }
            } else {
                Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The feedback prompt shows once, only after at least two saves, and only if it was never
        // shown before. The dialog is built lazily on first use.
        if (shareCount >= 2 && !AppConfig.isHasShowRate(this)) {
            if (feedbackDialog == null) {
                showFeedbackDialog();
            }
            feedbackDialog.show();
            AppConfig.setHasShowRate(this, true);
        }
    }

    // ── Initialise remaining views ─────────────────────────────────────

    private void initViews() {
        logoContainer = findViewById(R.id.ll_logo_container);
        shareRecyclerView = findViewById(R.id.srv_share_contianer);
        // The last argument is true when the saved image already has the current logo.
        shareRecyclerView.setup(this, lastLogoLocation == logoLocation);
        shareRecyclerView.setImagePath(savedPicPath);
        shareRecyclerView.setOnItemClickListener(new CheckPhotoResultListener(this));

        rootLayout = findViewById(R.id.rl_layout_root);
        resultImageView = findViewById(R.id.iv_beauty_result);
        logoImageView = findViewById(R.id.iv_bpa_logo);
        logoImageView.setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);

        resultImageView.setOnTouchListener(new CheckPhotoTouchListener(this));

        logoRecyclerView = findViewById(R.id.lrv_bpa_logo);
        logoRecyclerView.setup(this, logoLocation);
        logoRecyclerView.setLogoChangeListener(new CheckPhotoColorListener(this));

        findViewById(R.id.rl_logo_close).setOnClickListener(this);
    }

    // ── Load the photo for display ─────────────────────────────────────

    private void loadPicture() {
        try {
            Display display = DimenUtils.getDisplay(this);
            if (display == null) {
                showLoadError();
                return;
            }
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            int size;
            // The album path takes priority. With no album path and no picture entity, there is
            // nothing to load.
            if (albumPicPath != null || pictureEntity == null) {
                if (albumPicPath != null) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(albumPicPath, opts);
                    int screenW = display.getWidth();
                    // Bounds-only decode: the screen height is derived from the source aspect
                    // ratio. Example: a 1080 px screen and a 4000×3000 source give 810, and the
                    // size becomes max(1080, 810) capped at maxSize.
                    int screenH = (int) ((float) screenW /
                            ((float) opts.outWidth / (float) opts.outHeight));
                    size = Math.max(screenW, screenH);
                    size = Math.min(size, maxSize);
                    bitmap = BitmapUtils.decodeFileOriented(albumPicPath, size, size);
                } else {
                    showLoadError();
                    return;
                }
            } else {
                int dispW = 0;
                int dispH = 0;
                // The display size depends on the capture orientation. Any other orientation value
                // leaves both sizes at 0, so size becomes 0.
                switch (pictureEntity.getScreenOrientation()) {
                    case 0:
                    case 180:
                        dispW = display.getWidth();
                        dispH = (int) ((float) display.getHeight() * pictureEntity.getPhotoRate());
                        break;
                    case 90:
                    case 270:
                        dispW = display.getWidth();
                        dispH = (int) ((float) display.getWidth() * pictureEntity.getPhotoRate());
                        break;
                }
                size = Math.min(Math.max(dispW, dispH), maxSize);
                // A cached resized image is preferred. Otherwise the raw camera file is loaded
                // with its crop offset. If neither exists, bitmap stays null and the check below
                // reports the error.
                if (FileUtils.fileExists(cachePath)) {
                    bitmap = BitmapLoader.loadScaled(cachePath, size, size);
                    if (bitmap == null) {
                        showLoadError();
                        return;
                    }
                } else if (FileUtils.fileExists(cameraPicPath)) {
                    // Load with the camera's crop offset applied
                    int extraCrop = BitmapLoader.computeCropOffset(
                            BitmapLoader.decodeSourceSize(cameraPicPath), maxSize,
                            pictureEntity.getOrientation(), pictureEntity.getPhotoRate());
                    // A negative crop offset is clamped to 0 so the requested size is never
                    // smaller than size.
                    if (extraCrop < 0) extraCrop = 0;
                    bitmap = BitmapLoader.loadCropped(cameraPicPath,
                            pictureEntity.getOrientation(),
                            pictureEntity.getSx(), pictureEntity.getSy(),
                            extraCrop + size);
                    if (bitmap != null) {
                        Bitmap scaled = BitmapLoader.fitToScreen(bitmap,
                                pictureEntity.getPhotoRate(), pictureEntity.getScreenOrientation(), size);
                        // fitToScreen may return its input unchanged. The original is recycled
                        // only when a distinct bitmap came back, so the displayed bitmap is never
                        // recycled.
                        if (scaled != null && scaled != bitmap) {
                            BitmapUtils.recycleBitmap(bitmap);
                            bitmap = scaled;
                        }
                    } else {
                        showLoadError();
                        return;
                    }
                }
            }

            if (bitmap == null) {
                showLoadError();
                return;
            }

            boolean isPortrait = bitmap.getHeight() > bitmap.getWidth();
            layoutImageViews(isPortrait, (float) bitmap.getWidth() / (float) bitmap.getHeight());
            resultImageView.setImageBitmap(bitmap);

            // Continue on a background thread
            ThreadUtils.runInBackground(new CheckPhotoBitmapTask(this, size));
        } catch (Exception | OutOfMemoryError error) {
            showLoadError();
        }
    }

    // ── Resize photo for saving ────────────────────────────────────────

    /**
     * Reloads the raw camera image at the correct crop offset, applies
     * the same screen‑aspect transformation, and saves it to the
     * cache path.
     */
    final void saveResizedPhoto() {
        // This runs only when no cache exists yet and a camera image is available, so an existing
        // cache is never overwritten.
        if (FileUtils.fileExists(cachePath) || !FileUtils.fileExists(cameraPicPath)) {
            return;
        }
        int extraCrop = BitmapLoader.computeCropOffset(
                BitmapLoader.decodeSourceSize(cameraPicPath), maxSize,
                pictureEntity.getOrientation(), pictureEntity.getPhotoRate());
        if (extraCrop < 0) extraCrop = 0;

        Bitmap resized = BitmapLoader.loadCropped(cameraPicPath,
                pictureEntity.getOrientation(),
                pictureEntity.getSx(), pictureEntity.getSy(),
                extraCrop + maxSize);
        if (resized == null) {
            showLoadError();
            return;
        }
        Bitmap fit = BitmapLoader.fitToScreen(resized,
                pictureEntity.getPhotoRate(), pictureEntity.getScreenOrientation(), maxSize);
        if (fit != null && fit != resized) {
            BitmapUtils.recycleBitmap(resized);
            resized = fit;
        }
        if (resized == null) {
            showLoadError();
            return;
        }
        // The cache is written as JPEG at quality 100 and then recycled. Nothing else keeps a
        // reference to it.
        BitmapUtils.saveBitmapToFile(cachePath, resized, Bitmap.CompressFormat.JPEG, 100);
        resized.recycle();
    }

    // ── Add / remove the particle overlay ──────────────────────────────

    final void addBurstView() {
        if (AppConfig.isSoundEffect(this)) {
            handler.post(new PlayFinishSoundTask(this));
        }
        if (burstView != null) {
            rootLayout.addView(burstView);
            burstView.startParticles(handler);
        }
    }

    final void removeBurstView() {
        if (burstView != null) {
            rootLayout.removeView(burstView);
            burstView = null;
        }
    }

    final void hideProgressDialog() {
        runOnUiThread(new HideProgressTask(this));
    }

    private void showLoadError() {
        runOnUiThread(new ShowLoadErrorTask(this));
    }

    private void showFeedbackDialog() {
        feedbackDialog = CommonUtils.createDialog(this, null,
                getString(R.string.please_to_feed_back),
                getString(R.string.ok),
                new FeedbackDialogClickListener(this),
                getString(R.string.no_thx),
                new FeedbackCancelListener(this));
    }

    final void openFeedback() {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    // ── Save the final composited image ────────────────────────────────

    /**
     * Persists the current state (beautified bitmap + logo + filter)
     * to the SD card under {@link #savedPicPath}.
     */
    public void saveFinalImage() {
        // The save counter is persisted first. It feeds the feedback prompt threshold in
        // handleShare.
        AppConfig.setSaveTimes(this, shareCount);

        int outputWidth = AppConfig.getOutputWidth(this);
        // The album image is reprocessed at output width. Camera photos are processed from the
        // cache written by saveResizedPhoto.
        String sourcePath = albumPicPath != null ? albumPicPath : cachePath;

        NativeBitmap image = NativeBitmap.createBitmap(sourcePath, outputWidth);

        FaceDetector.instance().faceDetect_init(this);
        FaceData faces = FaceDetector.instance().faceDetect_NativeBitmap(image);
        InterPoint interp = null;
        // Landmark interpolation runs only when at least one face is found. Eye brightening and
        // slimming are skipped without it.
        if (faces != null && faces.getFaceCount() > 0) {
            interp = new InterPoint();
            interp.run(image, faces);
        }

        if (AppConfig.isAnce(this)) {
            RemoveSpotsProcessor.autoRemoveSpots(image, faces, interp);
        }
        if ((faces != null) && (interp != null)) {
            EyeBrightProcessor.autoBrightEye(image, faces, interp, 1.0f);
        }
        BeautyProcessor.skinBeauty(image, faces, interp, false, 0.5f);
        if (AppConfig.isAutoSlim(this) && interp != null) {
            FaceSlimProcessor.autoSlimFace(image, interp, 1.0f);
        }
        if (AppConfig.isRtBlur(this)) {
            BlurProcessor.filmFocus(image, faces);
        }
        if (filterEntity != null) {
            // A filter path of "null" means the filter has no LUT file and its edit data is
            // rendered instead.
            if (!filterEntity.getPath().equalsIgnoreCase("null")) {
                FilterProcessor.renderLutProc(image, filterEntity.getPath(), 0.8f);
            } else {
                FilterProcessor.renderProc(image, filterEntity.getEdit(), 0.8f);
            }
            AppConfig.setFilterPosition(this, filterPosition);
        }
        // Draw the logo overlay (unless the user chose the blank option)
        if (logoLocation != LogoRecyclerView.logoResIds.length - 1) {
            NativeCanvas canvas = new NativeCanvas(image);
            Bitmap logo = BitmapFactory.decodeResource(getResources(),
                    LogoRecyclerView.logoResIds[logoLocation]);
            canvas.drawBitmap(logo, new RectF(0.0f, 0.0f, 1.0f, 1.0f), logoRect);
        }

        // The parent directory is created first so the SD save does not fail on a missing folder.
        FileUtils.ensureParentDirectory(savedPicPath);
        CacheUtil.saveImageSD(image, savedPicPath, 100);
        image.recycle();

        // The file is registered with the media store and scanned so it appears in the gallery.
        CommonUtils.insertImageToMediaStore(this.savedPicPath, getApplicationContext());
        CommonUtils.scanMediaFile(this.savedPicPath, getApplicationContext());
    }

    // ── Save image with a progress dialog ──────────────────────────────

    public void saveImage(boolean wasShareTapped, int shareTarget) {
        long freeSpace = StorageUtils.getAvailableSize();
        // A negative value means storage is unavailable. Below 10240, the free space is too small
        // to save.
        if (freeSpace < 0) {
            Toast.makeText(this, getString(R.string.sd_card_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        if (freeSpace < 10240) {
            Toast.makeText(this, getString(R.string.sd_card_not_enough), Toast.LENGTH_SHORT).show();
            return;
        }
        if (pictureEntity == null) {
            pictureEntity = new PictureEntity();
        }
        // A re-save is needed when the logo changed since the last save, or when no saved file
        // exists. Otherwise the existing file is shared directly.
        boolean needsSave = lastLogoLocation != logoLocation;
        if (savedPicPath == null || (savedPicPath != null && !new File(savedPicPath).exists())) {
            needsSave = true;
        }
        if (needsSave) {
            showProgressDialog(true);
            ThreadUtils.runInBackground(new CheckPhotoSaveTask(this, wasShareTapped, shareTarget));
        } else {
            handleShare(wasShareTapped, shareTarget);
        }
    }

    @Override
    public void finish() {
        if (feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the activity is still loading, while another
        // click is in progress, or on rapid repeats.
        if (ClickThrottle.isRapidClick() || loading || clickLocked) {
            return;
        }
        // Each branch must release clickLocked, either right away or through a delayed task, or
        // every later click is blocked.
        clickLocked = true;
        switch (view.getId()) {
            case R.id.iv_back:
                MixpanelTracker.getInstance(this).trackEvent(
                        this,
                        getString(R.string.mixpanel_eventname_edit_next),
                        getString(R.string.mixpanel_0501_groupkey_where),
                        getString(R.string.mixpanel_0501_groupvalue_back));
                finish();
                clickLocked = false;
                break;
            case R.id.iv_bpa_logo:
                // An open logo panel is closed here; a hidden one is opened after a 300 ms delay.
                if (logoContainer.getVisibility() == View.VISIBLE) {
                    ViewAnimator.transitionVertical(logoContainer, shareRecyclerView);
                    if (logoOverflow) {
                        setLogoBottomMargin(0);
                    }
                } else {
                    ImageView closeBtn = findViewById(R.id.iv_logo_close);
                    closeBtn.setImageResource(R.drawable.icon_cancel_selector);
                    handler.postDelayed(new ShowLogoTask(this), 300L);
                }
                // The click lock is held for 900 ms so the panel animation finishes before the
                // next tap.
                handler.postDelayed(new ClearClickLockTask(this), 900L);
                break;
            case R.id.rl_logo_close:
                ViewAnimator.transitionVertical(logoContainer, shareRecyclerView);
                handler.postDelayed(new ResetLogoMarginTask(this), 600L);
                handler.postDelayed(new UnlockClicksTask(this), 900L);
                break;
        }
    }

    // ── Lifecycle ──────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cachePath = StoragePaths.getTempImagePath(this);
        cameraPicPath = StoragePaths.getOrgTempImagePath(this);

        // This only schedules finish(). The rest of onCreate still runs.
        if (StorageUtils.getAvailableSize() < 0) {
            Toast.makeText(this, getString(R.string.sd_card_not_available), Toast.LENGTH_SHORT).show();
            finish();
        }

        shareCount = AppConfig.getSaveTimes(this);

        setContentView(R.layout.activity_check_photo);

        if (savedInstanceState == null) {
            pictureEntity = (PictureEntity) getIntent().getSerializableExtra(EXTRA_PICTURE_ENTITY_KEY);
            if (pictureEntity != null) {
                filterEntity = pictureEntity.getFilterEntity();
            }
            // The filter position defaults to 1 when the extra is absent.
            filterPosition = getIntent().getIntExtra(FILTER_POSITION_KEY, 1);
            useRandomFilter = getIntent().getBooleanExtra(RANDOM_FILTER_KEY, false);
            albumPicPath = getIntent().getStringExtra(ALBUM_PIC_PATH_KEY);
            // A fresh launch deletes any stale cache, so loadPicture reloads from the camera file.
            FileUtils.deleteFileAt(cachePath);
            logoLocation = AppConfig.getLogoPosition(this);
        } else {
            // On recreation, the saved path and last logo are restored. That lets saveImage skip
            // re-saving an unchanged image.
            lastLogoLocation = savedInstanceState.getInt(LAST_LOGO_LOCATION_KEY);
            logoLocation = savedInstanceState.getInt(LOGO_LOCATION_KEY);
            pictureEntity = (PictureEntity) savedInstanceState.getSerializable(EXTRA_PICTURE_ENTITY_KEY);
            if (pictureEntity != null) {
                filterEntity = pictureEntity.getFilterEntity();
            }
            filterPosition = savedInstanceState.getInt(FILTER_POSITION_KEY, 1);
            useRandomFilter = savedInstanceState.getBoolean(RANDOM_FILTER_KEY, false);
            albumPicPath = savedInstanceState.getString(ALBUM_PIC_PATH_KEY);
            if (pictureEntity == null) {
                pictureEntity = new PictureEntity();
            }
            savedPicPath = savedInstanceState.getString(SAVED_PIC_PATH_KEY);
        }

        // Clicks stay blocked until ResetFlagTask clears this flag.
        loading = true;

        progressDialog = new DismissGuardDialog(this, R.style.progressdialog);
        progressDialog.setContentView(R.layout.progress_dialog_view);

        // maxSize has to be set before loadPicture, which caps the decode size with it.
        maxSize = AppConfig.getOutputWidth(this);

        initViews();
        initBurstView();

        Display display = DimenUtils.getDisplay(this);
        // The progress dialog is placed relative to the screen height and shown with no text while
        // the photo loads.
        positionProgressDialog(display.getHeight());
        showProgressDialog(false);

        loadPicture();

        finishSound = new SoundPlayer(this, 1);
        finishSound.loadSound(R.raw.proc_finish);
    }

    @Override
    protected void onDestroy() {
        if (finishSound != null) {
            finishSound.release();
        }
        if (bitmap != null) {
            // Both preview bitmaps are recycled here, since this activity owns them.
            bitmap.recycle();
        }
        if (backupBitmap != null) {
            backupBitmap.recycle();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate's restore branch.
        outState.putSerializable(EXTRA_PICTURE_ENTITY_KEY, pictureEntity);
        outState.putInt(LOGO_LOCATION_KEY, logoLocation);
        outState.putInt(LAST_LOGO_LOCATION_KEY, lastLogoLocation);
        outState.putString(SAVED_PIC_PATH_KEY, savedPicPath);
        outState.putString(ALBUM_PIC_PATH_KEY, albumPicPath);
        outState.putBoolean(RANDOM_FILTER_KEY, useRandomFilter);
        outState.putInt(FILTER_POSITION_KEY, filterPosition);
        super.onSaveInstanceState(outState);
    }
}
