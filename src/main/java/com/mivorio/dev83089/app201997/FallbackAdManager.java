/*
 * Chooses which ad banner to configure by stepping a static index, and forwards activity lifecycle
 * calls to every network field that is not null. All the state is static, so every instance shares
 * one index and one set of lazily created networks. In loadNextFallback the index is advanced, and
 * the loop from there up to maxFallbackIndex picks the banner at the slot whose value equals
 * fifthFallbackIndex. The chosen banner is linked back to this manager, marked loaded, and
 * configured against its existing view under the given root. resetFallback rewinds the index so
 * the scan can pick again.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements AdNetwork {
	/**
	 * Starts at -1 so that the first increment in loadNextFallback yields 0.
	 */
	private static int fallbackIndex = -1;

	private static InterstitialAdNetwork firstNetwork = null;
	private static SecondaryAdNetwork secondNetwork = null;
	private static TertiaryAdNetwork thirdNetwork = null;
	private static NoOpPanel fourthNetwork = null;
	private static LeadBoltAdBanner bannerNetwork = null;
	private static NativeAdNetwork nativeNetwork = null;
	private static NoOpBanner videoNetwork = null;
	private static FinalAdNetwork finalNetwork = null;
	
    private static final boolean debugEnabled = false;
    private static final boolean verboseLogging = false;

	/**
	 * Both debug flags are false, so the upper bound is max(0, 7) = 7.
	 */
	private static final int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 7);
	
	private static int firstFallbackIndex = -1;
	private static int secondFallbackIndex = -1;
	private static int thirdFallbackIndex = -1;
	private static int fourthFallbackIndex = -1;
	/**
	 * This is the only slot value of 0. The scan index is at least 0 after the increment, so the
	 * slots set to -1 do not match any i.
	 */
	private static int fifthFallbackIndex = 0;
	private static int sixthFallbackIndex = -1;
	private static int seventhFallbackIndex = -1;
	private static int eighthFallbackIndex = -1;
	private static int ninthFallbackIndex = -1;
	private static int tenthFallbackIndex = -1;
	private static int eleventhFallbackIndex = -1;
	private static int twelfthFallbackIndex = -1;
	private static int thirteenthFallbackIndex = -1;
	private static int fourteenthFallbackIndex = -1;
	private static int fifteenthFallbackIndex = -1;
	private static int sixteenthFallbackIndex = -1;
	
	private static boolean initialized = false;
	
	/**
	 * Calls onStart on each network that exists, in a fixed order, and skips the null ones.
	 */
	static void dispatchStart(Activity activity) {
		
		if(firstNetwork != null) {
			firstNetwork.onStart(activity);
		}
		if(secondNetwork != null) {
			secondNetwork.onStart(activity);
		}
		if(thirdNetwork != null) {
			thirdNetwork.onStart(activity);
		}
		if(fourthNetwork != null) {
			fourthNetwork.onStart(activity);
		}
		if(bannerNetwork != null) {
			bannerNetwork.onStart(activity);
		}
		if(nativeNetwork != null) {
			nativeNetwork.onStart(activity);
		}
		if(videoNetwork != null) {
			videoNetwork.onStart(activity);
		}
		if(finalNetwork != null) {
			finalNetwork.onStart(activity);
		}
		
	}
	
	// reads each network without acting on it
	static void peekNetworks() {
		if(firstNetwork != null) {
			InterstitialAdNetwork network = firstNetwork;
		}
		if(secondNetwork != null) {
			SecondaryAdNetwork network = secondNetwork;
		}
		if(thirdNetwork != null) {
			TertiaryAdNetwork network = thirdNetwork;
		}
		if(fourthNetwork != null) {
			NoOpPanel network = fourthNetwork;
		}
		if(bannerNetwork != null) {
			LeadBoltAdBanner network = bannerNetwork;
		}
		if(nativeNetwork != null) {
			NativeAdNetwork network = nativeNetwork;
		}
		if(videoNetwork != null) {
			NoOpBanner network = videoNetwork;
		}
		if(finalNetwork != null) {
			FinalAdNetwork network = finalNetwork;
		}
		
	}
	
	/**
	 * Same order and null checks as dispatchStart, but for onResume.
	 */
	static void dispatchResume(Activity activity) {
		
		if(firstNetwork != null) {
			firstNetwork.onResume(activity);
		}
		if(secondNetwork != null) {
			secondNetwork.onResume(activity);
		}
		if(thirdNetwork != null) {
			thirdNetwork.onResume(activity);
		}
		if(fourthNetwork != null) {
			fourthNetwork.onResume(activity);
		}
		if(bannerNetwork != null) {
			bannerNetwork.onResume(activity);
		}
		if(nativeNetwork != null) {
			nativeNetwork.onResume(activity);
		}
		if(videoNetwork != null) {
			videoNetwork.onResume(activity);
		}
		if(finalNetwork != null) {
			finalNetwork.onResume(activity);
		}
		
    }

    /**
     * Same order and null checks as dispatchStart, but for onPause.
     */
    static void dispatchPause(Activity activity) {
    	
    	if(firstNetwork != null) {
			firstNetwork.onPause(activity);
		}
		if(secondNetwork != null) {
			secondNetwork.onPause(activity);
		}
		if(thirdNetwork != null) {
			thirdNetwork.onPause(activity);
		}
		if(fourthNetwork != null) {
			fourthNetwork.onPause(activity);
		}
		if(bannerNetwork != null) {
			bannerNetwork.onPause(activity);
		}
		if(nativeNetwork != null) {
			nativeNetwork.onPause(activity);
		}
		if(videoNetwork != null) {
			videoNetwork.onPause(activity);
		}
		if(finalNetwork != null) {
			finalNetwork.onPause(activity);
		}
    }
    
	/**
	 * After this the next loadNextFallback scans from index 0, because it increments before
	 * scanning.
	 */
	@Override
	public final void resetFallback() {
		fallbackIndex = -1;
		
	}
	
	@Override
	public final void loadNextFallback(View rootView) {
		
		// A null root returns before the increment, so the call does not use up a fallback step.
		if(rootView == null) {
			return;
		}
		
		// Example: from -1 the index becomes 0 and i = 0 matches the banner slot. On the next call
		// it becomes 1, i runs from 1 to 7 with no match, and nothing is configured until
		// resetFallback.
		++fallbackIndex;
		AdBanner theBanner = null;
		for(int i = fallbackIndex; i <= maxFallbackIndex; ++i) {
			
			if(!debugEnabled) {
				if(i==fifthFallbackIndex) {
					if(bannerNetwork == null) {
						// The banner is created on first use and then reused by later calls.
						bannerNetwork = new LeadBoltAdBanner();
					}
					theBanner = bannerNetwork;
					break;
				}
			}
			
		}
		
		// The back-reference and loaded flag are set before configuration, so configureView sees
		// the banner as loaded by this manager.
		if (theBanner != null) {
			theBanner.adNetwork = this;
			theBanner.loaded = true;
		}
		
		if(theBanner != null
				&& rootView != null) {
			// Configuration happens only when AdViewUtils.findView returns a view for the banner's
			// layout id under rootView.
			int bannerViewId = theBanner.getLayoutId();
			View bannerRoot = AdViewUtils.findView(rootView, bannerViewId);
			if(bannerRoot != null) {
				theBanner.configureView(bannerRoot);
			}
		}
		
	}
	
}
