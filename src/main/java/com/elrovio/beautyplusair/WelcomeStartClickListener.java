/*
 * On click, opens CameraActivity and finishes WelcomeActivity, so pressing Back from the camera
 * screen does not return to the welcome screen.
 */
package com.elrovio.beautyplusair;

import android.content.Intent;
import android.view.View;

import com.elrovio.camera.CameraActivity;

class WelcomeStartClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeStartClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CameraActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
