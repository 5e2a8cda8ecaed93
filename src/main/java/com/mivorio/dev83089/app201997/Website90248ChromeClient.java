/*
 * Chrome client that answers geolocation prompts for one Website screen.
 */
package com.mivorio.dev83089.app201997;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/** Answers a page's geolocation prompt with the screen's geolocationEnabled flag. */
final class Website90248ChromeClient extends WebChromeClient {
    final Website90248 activity;

    Website90248ChromeClient(Website90248 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The answer is taken from geolocationEnabled as it stands now; passing false as the
        // retain flag keeps it from being remembered, so each prompt asks again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
