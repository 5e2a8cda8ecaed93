/*
 * Hosts one WebView that shows a requested page inside the Website90249 asset folder, a restored
 * history, or a default URL from a string resource. onCreate resolves and applies the action bar
 * theme and sets up the WebView: clients, JavaScript, storage, zoom and downloads. It then picks
 * what to load. Lifecycle callbacks forward to ActivityHooks and pause or resume the WebView and
 * cookie syncing around the base class calls. The back key walks the WebView history, and the
 * refresh item reloads the page.
 */
package com.mivorio.dev83089.app201997;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website90249 extends SherlockActivity {

    WebView webView;

    /**
     * -1 means unresolved. onCreate fills it only while it is still -1, so a value set earlier is
     * kept, and onStart applies it again on every start.
     */
    int actionBarTheme = -1;

    boolean sticky = false;
    /**
     * Read in onCreateOptionsMenu, so progress requested before the menu exists still appears once
     * the refresh item is found.
     */
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    private int pendingTheme = -1;
    private MenuItem refreshItem;
    /**
     * A single switch for zoom controls, zoom support, overview mode and wide viewport in
     * onCreate.
     */
    private boolean zoomEnabled = true;

    // Invokes a no-argument WebView method by name via reflection.
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds public methods only. A missing or failing method is swallowed,
                // and the call then has no effect.
                Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException nsme) {
                // ignore
            }
        }
    }

    protected final void showActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The hooks run before the base class handles back, which may finish the activity.
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website90249);

        if (actionBarTheme == -1) {
            actionBarTheme = ActionBarHelper.resolveActionBarTheme(this);
        }

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ActionBarHelper.configureHome(ab, false);
            ActionBarHelper.applyTheme(ab, actionBarTheme);
        }

        // Creates the singleton that onResume and onPause later fetch with getInstance, so it must
        // run before either of them.
        CookieSyncManager.createInstance(this);

        /* Start setup our Views and Listeners for loading the page. */

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Website90249ChromeClient(this, (byte) 0));

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website90249WebViewClient(this, (byte) 0));

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For example, a package named a.b gives "/data/data/a.b/databases/".
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);

        // PluginState exists only from API level 8 (FROYO), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Website90249DownloadListener(this));

        // The value stays "" when there is no intent, and getStringExtra gives null when the extra
        // is absent. Both cases fall through to the later branches.
        String pageToLoad = "";

        Intent intent = getIntent();
        if (intent != null) {
            pageToLoad = intent.getStringExtra("com.mivorio.dev83089.app201997.NAVIGATION_PAGE");
        }

        if (pageToLoad != null && !pageToLoad.equals("")
                && Website90256.isWithinAssetFolder("file:///android_asset/Website90249" + pageToLoad)) {
            String urlToLoad = "file:///android_asset/Website90249" + pageToLoad;
            webView.loadUrl(urlToLoad);
        } else if (savedInstanceState != null) {
            // Saved history is used only when no usable page was requested.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website90249_webview_content));
        }

        /* End setup our Views and Listeners for loading the page. */

        ActivityHooks.setupContent(this, (LinearLayout) findViewById(R.id.contentLayout), ContentMode.NONE);

        StartupHelper.onActivityCreated(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 builds the about dialog, and every other id goes to the base class.
        switch (id) {
            case 0:
                return AboutDialogs.createAboutDialog(this);
            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // findItem gives null if neither menu defines the refresh id. Until this runs, the
        // progress helpers do nothing.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgress) {
            showActionProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the base class handles
        // the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Other items go to ActionBarHelper first, and only the ones it leaves unhandled
                // reach the base class.
                if (!ActionBarHelper.handleOptionsItem(this, item)) {
                    retVal = super.onOptionsItemSelected(item);
                }
                break;
        }
        return retVal;
    }

    @Override
    protected void onPause() {
        // Ads and hooks pause before the base call, while the WebView and cookie sync pause after
        // it.
        ActivityHooks.pauseAds();
        ActivityHooks.onPause(this);

        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in the reverse order of onPause: base, WebView, cookie sync, then hooks.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The WebView state goes into the bundle beside the base class's. onCreate restores it when
        // no usable page extra is given.
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart();

        ActionBarHelper.applyTheme(getSupportActionBar(), actionBarTheme);
    }

    @Override
    protected void onStop(){
        super.onStop();
        ActivityHooks.onStop();
    }
}
