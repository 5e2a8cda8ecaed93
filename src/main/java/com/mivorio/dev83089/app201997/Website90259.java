/*
 * Shows one WebView screen inside an action bar activity, loading either a bundled asset page or a
 * default URL taken from a string resource. onCreate resolves and applies the action bar theme,
 * starts cookie syncing, and configures the WebView with chrome, page and download clients built
 * around this activity. It then picks what to load: a page named by the intent, the saved WebView
 * state, or the default content. The lifecycle callbacks forward to ActivityHooks and pause or
 * resume the WebView and cookie sync together. The refresh menu item reloads the page and can hold
 * a progress spinner.
 */
package com.mivorio.dev83089.app201997;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

public class Website90259 extends SherlockActivity {
	
	/**
	 * Stays null until onCreateOptionsMenu runs, so the progress methods do nothing before then.
	 */
	private MenuItem refreshMenuItem;
	WebView webView;
	
	/**
	 * The value -1 means the theme is not yet resolved; onCreate resolves it only in that case,
	 * and onStart reapplies it on every start.
	 */
	int actionBarTheme = -1;
	private int cachedActionBarTheme = -1;

    boolean pendingFlag = false;
    /**
     * Read when the menu is created, so a spinner requested earlier still appears once the refresh
     * item exists.
     */
    boolean showRefreshProgress = false;
    boolean geolocationEnabled = false;
	private boolean zoomControlsEnabled = true;

    /**
     * Calls a public no-argument WebView method by name through reflection. A missing method, or
     * one that throws, is silently skipped, and so is any call made while webView is still null.
     */
    private void callWebViewMethod(String name) {
        if (webView == null) {
            return;
        }
        
        try {
            java.lang.reflect.Method method = WebView.class.getMethod(name);
            method.invoke(webView);
            
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }
    
    private static boolean isWithinAssetFolder(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    protected final void showProgressIndicator() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgressIndicator() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setActionView(null);
        }
    }
    
	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content
        setContentView(R.layout.website90259);
        
        if (actionBarTheme == -1) {
            actionBarTheme = ActionBarHelper.resolveActionBarTheme(this);
        }

                
        // Action Bar
        ActionBar actionBar = getSupportActionBar();
            
        // Setup action bar
        if (actionBar != null) {
        	ActionBarHelper.configureHome(actionBar, false);
            ActionBarHelper.applyTheme(actionBar, actionBarTheme);
        }


        // Synchronize cookies
        CookieSyncManager.createInstance(this);


        // Setup WebView
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new Website90259ChromeClient(this, (byte) 0));
        
        if (geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
 
        this.webView.setWebViewClient(new Website90259WebViewClient(this, (byte) 0));
    	this.webView.getSettings().setJavaScriptEnabled(true);
    	this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        final WebSettings webViewSettings = this.webView.getSettings();
        webViewSettings.setLightTouchEnabled(true);

        // Enable HTML5 DOM Storage
		webViewSettings.setDatabaseEnabled(true);
		// Keeps web database files under the app's own data folder, so package a.b gives
		// /data/data/a.b/databases/.
		webViewSettings.setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webViewSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webViewSettings.setPluginState(WebSettings.PluginState.ON);    
        }

        webViewSettings.setBuiltInZoomControls(zoomControlsEnabled);
        webViewSettings.setSupportZoom(zoomControlsEnabled);
        webViewSettings.setLoadWithOverviewMode(zoomControlsEnabled);
        webViewSettings.setUseWideViewPort(zoomControlsEnabled);
        
        // Set download listener
        this.webView.setDownloadListener(new Website90259DownloadListener(this));
        
        // Load navigation page, restore previous state, or load default content
        String navigationPage = "";

        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.mivorio.dev83089.app201997.NAVIGATION_PAGE");
        }
        
        if ((navigationPage != null) && (!navigationPage.equals(""))
                && isWithinAssetFolder("file:///android_asset/Website90259" + navigationPage)) {
            webView.loadUrl("file:///android_asset/Website90259" + navigationPage);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website90259_webview_content));
        }
        

        // Content Mode
		ActivityHooks.setupContent(this, (LinearLayout)findViewById(R.id.contentLayout), ContentMode.NONE);
        

        StartupHelper.onActivityCreated(this);

    }

    @Override
	protected Dialog onCreateDialog(int id) {
        switch (id) {
	        case 0: return AboutDialogs.createAboutDialog(this);
        }
        return super.onCreateDialog(id);
	}
    
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
    	inflater.inflate(R.menu.default_options_menu, menu);
    	
        this.refreshMenuItem = menu.findItem(R.id.refresh);
        if (this.showRefreshProgress) {
            this.showProgressIndicator();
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
        // Back first walks the WebView's own history; only when there is none does the key reach
        // the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
		// Refresh is consumed even when webView is null, so it never reaches ActionBarHelper.
		case R.id.refresh:
	            if (this.webView != null) {
	            	this.webView.reload();
	            }
    		return true;    		
    	default:
			if (!ActionBarHelper.handleOptionsItem(this, item)) {
				return super.onOptionsItemSelected(item);
			} else {
				return true;				
			}
		}    		
    }
   
	@Override
	protected void onPause() {
		// Hooks run before super.onPause, and the WebView and cookie sync are paused after it;
		// onResume brings them back in the reverse order.
		ActivityHooks.pauseAds();
		ActivityHooks.onPause(this);

		super.onPause();

        this.callWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.callWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

        ActivityHooks.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the same bundle that onCreate passes to restoreState when
        // no navigation page is given.
        webView.saveState(outState);
    }

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart();
		
		ActionBarHelper.applyTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop();
	}

}
