/*
 * Handles every camera control button. A click is dropped during a capture, while pictures are
 * being taken, during a countdown, or while another click is being handled. Otherwise the function
 * menu closes unless the click is one of its own toggles, and then the control acts. Toggles flip,
 * redraw and save to AppConfig. Filter controls open, close or randomize the filter list. The
 * other buttons finish the activity, open the album picker, call onTimingClick, reopen the camera
 * or toggle the flash.
 */
package com.elrovio.camera;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elrovio.beautyplusair.R;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.SlotSequencer;
import com.elrovio.utils.StorageUtils;
import com.elrovio.utils.ViewAnimator;
import com.flurry.android.FlurryAgent;
import com.draverio.camera.CameraHolder;

/**
 * 相机的控制按钮点击回调
 */
class ControlClickListener implements View.OnClickListener {
    /**
     * The fragment whose control buttons this listener handles.
     */
    final CameraFragment fragment;

    ControlClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // These guards return before handlingClick is set, so they do not need to clear it.
        if (fragment.delayedShutterTask != null && fragment.delayedShutterTask.getCapturing()) {
            return;
        }
        if (CameraHolder.CameraState.TAKING_PICTURES == fragment.cameraHolder.getState()) {
            return;
        }

        // A running countdown blocks all controls. CaptureRunnable and CaptureFrameRunnable clear
        // countingDown when a capture does not go ahead.
        if (fragment.countingDown) {
            return;
        }

        // handlingClick works as a reentry guard. It is set while a click is handled, and every
        // return after this point has to clear it.
        if (fragment.handlingClick) {
            return;
        }

        fragment.handlingClick = true;

        int id = v.getId();

        // The three toggles inside the menu are exempt, so the menu stays open while they change.
        if (fragment.cameraFunctionContainer.getVisibility() == View.VISIBLE
                && id != R.id.ll_tap_container && id != R.id.ll_virtual_container && id != R.id.ll_auto_slim_container) {
            fragment.hideFunctionMenu();
        }

        switch (id) {
            case R.id.iv_camera_function:
                if (fragment.cameraFunctionContainer.getVisibility() == View.VISIBLE) {
                    fragment.hideFunctionMenu();
                } else {
                    fragment.cameraFunctionImage.setImageResource(R.drawable.icon_camera_function_p);
                    ViewAnimator.fadeIn(fragment.cameraFunctionContainer);
                }
                break;
            case R.id.ll_tap_container:
                // Icon and text colour are chosen from the old value before it flips, so the
                // branch for on draws the off look.
                if (fragment.tapToSnapOn) {
                    fragment.tapToSnapImage.setImageResource(R.drawable.icon_tap_snap_n);
                    fragment.tapToSnapText.setTextColor(fragment.activity.getResources().getColor(R.color.color828282));
                } else {
                    fragment.tapToSnapImage.setImageResource(R.drawable.icon_tap_snap_p);
                    fragment.tapToSnapText.setTextColor(fragment.activity.getResources().getColor(R.color.main_color));
                }
                fragment.tapToSnapOn = !fragment.tapToSnapOn;
                // Each toggle writes its new value to AppConfig as soon as it changes.
                AppConfig.setCameraTap(fragment.activity, fragment.tapToSnapOn);
                break;
            case R.id.ll_auto_slim_container:

                // Here the flag flips first, so each branch draws the state it tests.
                fragment.autoSlimOn = !fragment.autoSlimOn;
                if (fragment.autoSlimOn) {
                    fragment.slimImage.setImageResource(R.drawable.icon_auto_sliml_p);
                    fragment.slimText.setTextColor(fragment.activity.getResources().getColor(R.color.main_color));
                } else {
                    fragment.slimImage.setImageResource(R.drawable.icon_auto_sliml_n);
                    fragment.slimText.setTextColor(fragment.activity.getResources().getColor(R.color.color828282));
                }
                AppConfig.setAutoSlim(fragment.activity, fragment.autoSlimOn);
                break;
            case R.id.ll_virtual_container:

                fragment.virtualOn = !fragment.virtualOn;
                if (fragment.virtualOn) {
                    fragment.virtualImage.setImageResource(R.drawable.icon_virtual_p);
                    fragment.virtualText.setTextColor(fragment.activity.getResources().getColor(R.color.main_color));
                } else {
                    fragment.virtualImage.setImageResource(R.drawable.icon_virtual_n);
                    fragment.virtualText.setTextColor(fragment.activity.getResources().getColor(R.color.color828282));
                }
                AppConfig.setRtBlur(fragment.activity, fragment.virtualOn);

                // applyFilterFor runs again with the unchanged current filter after virtualOn
                // changes.
                CameraFragment.applyFilterFor(fragment, fragment.currentFilter);
                break;
            case R.id.iv_filter_random:
                // A static flag, so all CameraFragment instances share it.
                CameraFragment.useRandomFilter = true;
                // If the filter list is open, it slides out and filterClosing blocks the filter
                // button for 300 ms.
                if (fragment.filterRecyclerView.getVisibility() == View.VISIBLE
                        && !fragment.filterClosing) {
                    fragment.filterClosing = true;
                    ViewAnimator.slideOutVertical(fragment.filterRecyclerView);
                    fragment.handler.postDelayed(new ResetFilterFlagRunnable(this), 300);
                }

                // SlotSequencer picks the position. The list selection, currentFilter and the hint
                // all follow it before the filter is applied.
                fragment.filterPosition = SlotSequencer.nextSlot();
                fragment.filterRecyclerView.setFilterPosition(fragment.filterPosition);
                fragment.currentFilter = fragment.filterRecyclerView.getItem(fragment.filterPosition);
                fragment.showFilterHint();
                CameraFragment.applyFilterFor(fragment, fragment.currentFilter);
                FlurryAgent.logEvent(fragment.getString(R.string.flurry_01_beauty_random));

                break;
            case R.id.iv_filter:
                FlurryAgent.logEvent(fragment.getString(R.string.flurry_01_beauty_filter));

                // This early return has to clear handlingClick itself, because the reset at the
                // end is skipped.
                if (fragment.filterSwitching || fragment.filterClosing) {
                    fragment.handlingClick = false;
                    return;
                }
                if (fragment.filterRecyclerView.getVisibility() == View.VISIBLE) {
                    fragment.filterClosing = true;
                    ViewAnimator.slideOutVertical(fragment.filterRecyclerView);
                } else {
                    // While the list slides in, filterSwitching blocks clicks; slide-out uses
                    // filterClosing. Both are cleared after 300 ms.
                    fragment.filterSwitching = true;
                    // A closed list is scrolled to filterPosition before it slides in, so the
                    // selected filter is in view.
                    fragment.filterRecyclerView.scrollTo(fragment.filterPosition);
                    ViewAnimator.slideInVertical(fragment.filterRecyclerView);
                }
                fragment.handler.postDelayed(new ResetFlagsRunnable(this), 300);
                break;
            case R.id.iv_cancel:
                FlurryAgent.logEvent(fragment.getString(R.string.flurry_01_beauty_cancel));
                fragment.activity.finish();
                break;
            case R.id.iv_album:
                // processing blocks a second picker while one is open. This listener never clears
                // it.
                if (fragment.processing) {
                    fragment.handlingClick = false;
                    return;
                }
                fragment.processing = true;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                fragment.startActivityForResult(intent, 1);
                FlurryAgent.logEvent(fragment.getString(R.string.flurry_01_beauty_album));
                break;
            case R.id.iv_takephoto:
                // A negative available size shows the storage toast instead of shooting.
                if (StorageUtils.getAvailableSize() < 0) {
                    Toast.makeText(fragment.activity, fragment.getString(R.string.sd_card_not_available), Toast.LENGTH_SHORT).show();
                    fragment.handlingClick = false;
                    return;
                }
                // 拍照
                fragment.onTimingClick();
                break;
            case R.id.iv_camera_switch:
                // openCamera is called only when the holder is IDLE, so a busy camera ignores this
                // button.
                if (fragment.cameraHolder.getState() == CameraHolder.CameraState.IDLE) {
                    fragment.openCamera();
                }
                break;
            case R.id.iv_flash:
                fragment.toggleFlash();
                break;
            default:
                break;
        }

        // Every path that reaches the end of the switch clears the guard here.
        fragment.handlingClick = false;
    }
}
