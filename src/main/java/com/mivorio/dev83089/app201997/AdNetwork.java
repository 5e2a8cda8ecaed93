/*
 * Two calls an ad network offers: restart its fallback scan and load the next fallback into a
 * view.
 */
package com.mivorio.dev83089.app201997;

import android.view.View;

/**
 * The ad network an AdBanner was chosen by.
 */
public interface AdNetwork {

	void resetFallback();

	void loadNextFallback(View rootView);
}
