/*
 * Full-screen WebView loading the "url" extra, titled by the "title" extra through TitleActivity's
 * onCreate.
 */
package com.lanvatra.tjzx.ui.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.lanvatra.tjzx.base.TitleActivity;

public class WebActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
