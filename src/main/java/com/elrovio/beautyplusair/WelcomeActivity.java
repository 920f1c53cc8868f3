/*
 * Shows the welcome layout and passes clicks on its try button to WelcomeStartClickListener, which
 * holds this activity.
 */
package com.elrovio.beautyplusair;

import android.os.Bundle;

/**
 * Activity of welcome.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.b_try_it).setOnClickListener(
                new WelcomeStartClickListener(this));
    }
}
