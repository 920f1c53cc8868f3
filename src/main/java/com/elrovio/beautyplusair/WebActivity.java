/*
 * Opens the URL passed under URL_KEY in an InteriorWebView. The back key steps back through the
 * page history first and leaves the activity only when there is no earlier page. The back
 * container finishes at once.
 */
package com.elrovio.beautyplusair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.elrovio.beautyplusair.widget.InteriorWebView;

/**
 * Activity of advertise web.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {

    private InteriorWebView advertWebView;
    public static final String URL_KEY = "url";

    protected void bindBackButton() {
        findViewById(R.id.rl_back_container).setOnClickListener(this);
    }

    protected void initWebView() {
        advertWebView = findViewById(R.id.advert_web);
        String url = getIntent().getStringExtra(URL_KEY);
        // A null or empty URL leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            advertWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_container:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_web);
        bindBackButton();
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates inside the web view while it has history; otherwise it falls through to
        // the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && advertWebView.canGoBack()) {
            advertWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
