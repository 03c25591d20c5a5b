package com.bravonor.esim.ui.web;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;

/**
 * Shows the page of the "web_url" extra, with the "web_title" extra as the toolbar title.
 */
public class WebClient extends BaseActivity {

    private WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web_client;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void setupView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("web_title");
        setupToolBar(toolbar, title == null ? "" : title, true);

        webView = findViewById(R.id.web_view);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    protected void relieveContract() {
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
