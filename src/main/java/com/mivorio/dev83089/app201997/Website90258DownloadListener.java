/*
 * Passes each download a page starts to another app instead of saving it in place.
 */
package com.mivorio.dev83089.app201997;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download's URL on as an ACTION_VIEW intent. */
final class Website90258DownloadListener implements DownloadListener {
    final Website90258 activity;

    Website90258DownloadListener(Website90258 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Only the URL reaches the intent; user agent, disposition, MIME type and length are
        // dropped, so the app that handles ACTION_VIEW for that URL decides what happens.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
