/*
 * Sends analytics events and profile values through the object built by z.a(context, token), held
 * in a lazily created singleton whose token depends on the debug flag. Every public method first
 * calls shouldTrack. In debug builds it always allows. Otherwise it needs the post-open flag and
 * then reads the stored post state, and in the ASK state it draws once and persists ALLOW or DENY,
 * so the choice holds across later calls. trackEditPhoto and trackTakePhoto turn each setting into
 * its own trackEvent call that carries one key/value property. The profile methods use the
 * TelephonyManager device id as identifier and send nothing when it is empty.
 */
package com.elrovio.analytics;

import android.content.Context;
import android.hardware.Camera;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elrovio.beautyplusair.R;
import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.beautyplusair.widget.LogoRecyclerView;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.CommonUtils;
import com.mixpanel.android.mpmetrics.ae;
import com.mixpanel.android.mpmetrics.z;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MixpanelTracker {

    /**
     * Built from the first context passed to getInstance; contexts passed later are used only by
     * the track methods, never to rebuild the tracker.
     */
    private static MixpanelTracker instance = null;
    private z mixpanel = null;

    /**
     * 1e9 fits in an int; draws fall in 0 to 999999999.
     */
    private int SAMPLING_RANGE = 1000000000;

    private MixpanelTracker(Context context){
        if (mixpanel == null){
            // Uses the test token resource when CommonUtils reports debug enabled, otherwise the
            // release token; the choice is fixed for the singleton's lifetime.
            String token = CommonUtils.isDebugEnabled(context) ?
                    context.getString(R.string.mixpanel_token_test) : context.getString(R.string.mixpanel_token);
            mixpanel = z.a(context, token);
        }
    }

    public static MixpanelTracker getInstance(Context context){
        if (instance == null)
            instance = new MixpanelTracker(context);
        return instance;
    }

    private boolean shouldTrack(Context context){
        if (CommonUtils.isDebugEnabled(context)) {
            return true;
        } else {
            // A closed flag returns before the state is read, so an ASK state is never resolved
            // while posting is closed.
            if (!MixpanelPrefs.isPostOpen(context))
                return false;

            int state = MixpanelPrefs.getPostState(context);
            switch (state) {
                case MixpanelPrefs.POST_STATE_ALLOW:
                    return true;
                case MixpanelPrefs.POST_STATE_DENY:
                    return false;
                case MixpanelPrefs.POST_STATE_ASK:
                    // Example: with samplingNumber 10, (int)(0.1f * 1e9) gives 100000000, so draws
                    // 0 to 99999999 allow, a 10% chance.
                    Random random = new Random();
                    int current = random.nextInt(SAMPLING_RANGE);
                    int samplingNumber = MixpanelPrefs.getSamplingNumber(context);
                    // No sampling configured: skip without deciding the state
                    if (samplingNumber == 0)
                        return false;
                    // A samplingNumber of 1 gives the full range and always allows; a negative
                    // number gives a negative bound and always denies; numbers above 1e9 give 0
                    // and deny.
                    int samplingRange = (int) ((1.0f / samplingNumber) * SAMPLING_RANGE);
                    boolean allow = current < samplingRange;
                    // Persisting the outcome makes later calls take the ALLOW or DENY branch
                    // instead of drawing again.
                    if (allow) {
                        MixpanelPrefs.setPostState(context, MixpanelPrefs.POST_STATE_ALLOW);
                    } else {
                        MixpanelPrefs.setPostState(context, MixpanelPrefs.POST_STATE_DENY);
                    }
                    return allow;
            }
        }
        // Reached for any stored state other than 1, 2 or 3.
        return false;

    }

    public void trackEditPhoto(Context context, int logoLocation, FilterEntity selectedFilterEntity, boolean randomFilter, String path){

        // Each trackEvent below repeats the check; in the ASK state this first call already
        // persists the decision, so those checks read the same stored answer.
        if (!shouldTrack(context)){
            return;
        }
        // The last index of LogoRecyclerView.logoResIds is reported as the "none" value; every
        // other position is sent 1-based.
        if (logoLocation == LogoRecyclerView.logoResIds.length - 1) {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0402_groupkey_mark), context.getString(R.string.mixpanel_0402_groupvalue_none));
        } else {
            // Example: logoLocation 0 is sent as "1".
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0402_groupkey_mark), "" + (logoLocation + 1));
        }

        if (AppConfig.isRtBlur(context)) {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0405_groupkey_blur), context.getString(R.string.mixpanel_groupvalue_open));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0405_groupkey_blur), context.getString(R.string.mixpanel_groupvalue_close));
        }

        if (AppConfig.isAnce(context)) {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0208_ance), context.getString(R.string.mixpanel_groupvalue_open));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0208_ance), context.getString(R.string.mixpanel_groupvalue_close));
        }

        // The output width is sent as a decimal string.
        trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0209_pic_quality), "" + (AppConfig.getOutputWidth(context)));

        if (selectedFilterEntity != null) {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0210_pic_filter), selectedFilterEntity.getName());
            // Filter types 1, 0 and 2 each map to a type value; any other type sends the filter
            // name but no type event.
            switch (selectedFilterEntity.getType()) {
                case 1:
                    trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0211_pic_filter_type), context.getString(R.string.mixpanel_0211_groupvalue_filter_type_bp));
                    break;
                case 0:
                    trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0211_pic_filter_type), context.getString(R.string.mixpanel_0211_groupvalue_filter_type_selfie));
                    break;
                case 2:
                    trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0211_pic_filter_type), context.getString(R.string.mixpanel_0211_groupvalue_filter_type_pomelo));
                    break;
            }
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0210_pic_filter), context.getString(R.string.mixpanel_0210_groupvalue_filter_ori));
        }

        if (randomFilter) {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0212_pic_filter_random), context.getString(R.string.mixpanel_0212_groupvalue_use_filter_random));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0212_pic_filter_random), context.getString(R.string.mixpanel_0212_groupvalue_no_filter_random));
        }
        // A null or empty path counts as a camera photo; any other path counts as an album photo.
        if (TextUtils.isEmpty(path)) {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0213_pic_from), context.getString(R.string.mixpanel_0213_groupvalue_camera));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_edit), context.getString(R.string.mixpanel_0213_pic_from), context.getString(R.string.mixpanel_0213_groupvalue_album));

        }
    }

    public void trackUserProperty(Context context, String key, String val){
        if (!shouldTrack(context)){
            return;
        }
        // The device id serves as the identifier for both mixpanel.a and the profile object's a;
        // when it is empty, neither the id nor the key/value pair is sent.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        if (!TextUtils.isEmpty(imei)) {
            mixpanel.a(imei);
            ae people = mixpanel.e();
            if (people != null){
                people.a(imei);
                people.a(key, val);
            }
        }

    }

    public void trackEvent(Context context, String eventName, String groupName, String groupValue){
        // Returning here, before shouldTrack, means an empty event or group name never triggers
        // the ASK draw.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(groupName))
            return;
        if (!shouldTrack(context)){
            return;
        }
        // One property per event: the group name is the JSON key and the group value its value.
        Map<String, String> map = new HashMap<>(1);
        map.put(groupName, groupValue);
        JSONObject jsonObject = new JSONObject(map);
        mixpanel.a(eventName, jsonObject);
        // The same event and properties also go to e().b, but only when e().d() returns a
        // non-empty string.
        if (!TextUtils.isEmpty(mixpanel.e().d())){
            mixpanel.e().b(eventName, jsonObject);
        }
    }

    public void trackTakePhoto(Context context, boolean takePhotoTouchOpen, boolean takePhotoTimingOpen, boolean takePhotoBlurOpen, int cameraFacing, String cameraFlash, boolean slimFace){
        if (!shouldTrack(context)){
            return;
        }
        if (takePhotoTouchOpen){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0201_groupkey_touch),
                    context.getString(R.string.mixpanel_groupvalue_open));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0201_groupkey_touch),
                    context.getString(R.string.mixpanel_groupvalue_close));
        }

        if (takePhotoTimingOpen){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0202_groupkey_timing),
                    context.getString(R.string.mixpanel_groupvalue_open));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0202_groupkey_timing),
                    context.getString(R.string.mixpanel_groupvalue_close));
        }

        if (takePhotoBlurOpen){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0203_groupkey_blur),
                    context.getString(R.string.mixpanel_groupvalue_open));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0203_groupkey_blur),
                    context.getString(R.string.mixpanel_groupvalue_close));
        }

        // Any facing value other than CAMERA_FACING_FRONT is reported as back.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0204_groupkey_facing),
                    context.getString(R.string.mixpanel_0204_groupvalue_front));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0204_groupkey_facing),
                    context.getString(R.string.mixpanel_0204_groupvalue_back));
        }

        // Calling equals on the literal handles a null cameraFlash; null or any string other than
        // "on", "off" or "auto" sends no flash event.
        if ("on".equals(cameraFlash)){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0205_groupkey_flash),
                    context.getString(R.string.mixpanel_groupvalue_open));
        } else if ("off".equals(cameraFlash)){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0205_groupkey_flash),
                    context.getString(R.string.mixpanel_groupvalue_close));
        } else if ("auto".equals(cameraFlash)){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0205_groupkey_flash),
                    context.getString(R.string.mixpanel_0205_groupvalue_auto));
        }

        if (slimFace){
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0205_groupkey_slim),
                    context.getString(R.string.mixpanel_groupvalue_open));
        } else {
            trackEvent(context, context.getString(R.string.mixpanel_eventname_takephoto), context.getString(R.string.mixpanel_0205_groupkey_slim),
                    context.getString(R.string.mixpanel_groupvalue_close));
        }

    }

    public void trackAppOpen(Context context) {
        if (!shouldTrack(context)){
            return;
        }
        // Same device-id identification as trackUserProperty; the push-key and use-app calls
        // happen only with a non-empty id and a non-null profile object.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        if (!TextUtils.isEmpty(imei)) {
            mixpanel.a(imei);
            ae people = mixpanel.e();
            if (people != null){
                people.a(imei);
                people.c(context.getString(R.string.mixpanel_push_key));
                people.a(context.getString(R.string.mixpanel_increment_key_use_app), 1.0);
            }
        }
    }

    public void trackSave(Context context) {
        if (!shouldTrack(context)){
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        if (!TextUtils.isEmpty(imei)) {
            mixpanel.a(imei);
            ae people = mixpanel.e();
            if (people != null){
                people.a(imei);
                // Passes the save-times key with 1.0 under the same device-id conditions as
                // trackAppOpen.
                people.a(context.getString(R.string.mixpanel_increment_key_save_times), 1.0);
            }
        }

    }
}
