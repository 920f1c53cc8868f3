package com.elrovio.camera;

import android.os.Bundle;

import com.elrovio.beautyplusair.BaseActivity;

/**
 * Camera screen: hosts CameraFragment, which does all the work.
 */
public class CameraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // android.R.id.content lets the fragment fill the screen without a layout of the
            // activity's own.
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new CameraFragment())
                    .commit();
        }
    }
}
