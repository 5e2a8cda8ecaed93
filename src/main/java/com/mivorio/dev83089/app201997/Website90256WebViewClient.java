/*
 * Page-load callbacks that tie the screen's refresh progress to the life of each page load; this
 * screen names its flag showRefreshProgress.
 */
package com.mivorio.dev83089.app201997;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's progress while a page loads. The flag lets onCreateOptionsMenu replay
 * a load that started before the menu existed.
 */
final class Website90256WebViewClient extends WebViewClient {
    final Website90256 activity;

    Website90256WebViewClient(Website90256 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before the indicator is shown, so a menu built while the load is under
        // way still sees it running.
        activity.showRefreshProgress = true;
        activity.showProgressIndicator();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The flag is cleared together with the hide, so a menu rebuilt after the load shows no
        // progress.
        activity.showRefreshProgress = false;
        activity.hideProgressIndicator();
    }
}
