/*
 * Hosts one WebView page under an ActionBarSherlock action bar. onCreate themes the bar and
 * configures the WebView and its clients, then loads a start page taken from a launch extra, saved
 * state or a string resource. Lifecycle callbacks forward to ActivityHooks and pause or resume the
 * WebView and cookie syncing. onKeyDown and onSaveInstanceState use webView without a null check,
 * so they rely on onCreate having run.
 */
package com.mivorio.dev83089.app201997;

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

public class Website90270 extends SherlockActivity {

    WebView webView;
	/**
	 * Stays -1 until onCreate resolves it through ActionBarHelper; onStart reapplies the same mode
	 * on every start.
	 */
	int actionBarMode = -1;
	private int actionBarFlags = -1;
	boolean pendingLoad = false;
	/**
	 * Read only when the options menu is built: if it is true then, the refresh item starts out
	 * showing the spinner.
	 */
	boolean progressOnMenu = false;
	/**
	 * Read once in onCreate, so changing it afterwards does not affect the WebView that is already
	 * configured.
	 */
	boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * Null until onCreateOptionsMenu runs, or if neither inflated menu has R.id.refresh, which is
     * why showProgress and hideProgress check it.
     */
    private MenuItem refreshItem;

    /**
     * Calls a public no-argument WebView method by name through reflection, so onPause and
     * onResume, which older platform levels lack, need no compile-time reference. A missing method
     * or a failed call is ignored.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /** Shows the progress UI for refreshing web view in the ActionBar. */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }
    /** Hides the progress UI for refreshing web view in the ActionBar. */
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

	@Override
	public void onBackPressed() {
		// Hooks run before super, because the default back handling may finish the activity.
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.website90270);
		
		if(actionBarMode == -1)
			actionBarMode = ActionBarHelper.resolveActionBarTheme(this);
	   	
	   	final ActionBar actionBar = getSupportActionBar();
	   	if(actionBar != null) {
	   		ActionBarHelper.configureHome(actionBar, false);
			ActionBarHelper.applyTheme(actionBar, actionBarMode);
	   	}

        // Must run before the CookieSyncManager.getInstance calls in onPause and onResume.
        CookieSyncManager.createInstance(this);
		
   		webView = (WebView) findViewById(R.id.webView1);
   		webView.setWebChromeClient(new Website90270ChromeClient(this, (byte) 0));
   		if(geolocationEnabled)
   	   		webView.getSettings().setGeolocationEnabled(true);
   		webView.setWebViewClient(new Website90270WebViewClient(this, (byte) 0));
   		webView.getSettings().setJavaScriptEnabled(true);
   		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
   		webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
   		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
   		webView.setDownloadListener(new Website90270DownloadListener(this));
   		
        // Start page precedence: a non-empty NAVIGATION_PAGE extra wins if
        // Website90256.isWithinAssetFolder accepts it. For example, "/help.html" is appended to
        // the Website90270 asset folder prefix. Otherwise saved state is restored, and failing
        // that the default URL resource is loaded. Because recreation brings back the same intent,
        // an accepted extra page reloads even when saved state exists.
        String startupPage = "";
        Intent launchIntent = getIntent();
        if(launchIntent != null)
        	startupPage = launchIntent.getStringExtra("com.mivorio.dev83089.app201997.NAVIGATION_PAGE");
        if(startupPage != null && !startupPage.equals("")
                && Website90256.isWithinAssetFolder("file:///android_asset/Website90270"+startupPage))
        	webView.loadUrl("file:///android_asset/Website90270"+startupPage);
        else if (savedInstanceState != null)
            webView.restoreState(savedInstanceState);
        else
        	webView.loadUrl(getString(R.string.Website90270_webview_content));

		ActivityHooks.setupContent(this, (LinearLayout)findViewById(R.id.contentLayout), ContentMode.NONE);
        StartupHelper.onActivityCreated(this);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// Dialog id 0 builds the about dialog; any other id goes to the default implementation.
		switch (id) {
		case 0:
			return AboutDialogs.createAboutDialog(this);
		default:
			break;
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getSupportMenuInflater();

        menuInflater.inflate(R.menu.webview_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);

        if (progressOnMenu) {
            showProgress();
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
       	if(keyCode == KeyEvent.KEYCODE_BACK) {
            // When the WebView has history, back steps within it and the event is consumed, so
            // onBackPressed and its hooks are not reached; otherwise the default handling applies.
            if(webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;
		// Refresh reloads the page and reports the item as handled even when webView is null.
		// Other items go to ActionBarHelper first and reach super only if the helper declines
		// them.
		switch(item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            handled = true;
            break;
		default:
		    handled = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}
		
		return handled;
	}

    @Override
    protected void onPause() {
        // Pause order: ads first, then the activity hooks, then super, then the WebView itself,
        // and cookie syncing stops last.
        ActivityHooks.pauseAds();
        ActivityHooks.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView history saved here is what onCreate restores when no start page extra
        // applies.
        webView.saveState(outState);
    }

    @Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart();
		ActionBarHelper.applyTheme(getSupportActionBar(), actionBarMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop();
	}
}
