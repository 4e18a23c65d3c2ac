package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.btpublic.splashscreen.SplashScreenActivity;

/**
 * Shown instead of login while the server reports maintenance (HTTP 503): the page the server
 * sent with that answer, passed under SERVICE_UNAVAILABLE_CONTENT, is displayed as HTML.
 */
public class MaintenanceActivity extends PublicActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this);

        String content = getIntent().getStringExtra(SplashScreenActivity.SERVICE_UNAVAILABLE_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
