package com.mivorio.dev83089.app201997;

import android.view.View;

/**
 * Stand-in for an interstitial ad network, a third-party ad SDK that is not rebuilt here. Like NoOpBanner it never
 * shows: canShow is false, the layout id is 0 and it configures no view.
 */
public final class InterstitialAdNetwork extends AdBanner {
	@Override
	protected final boolean canShow() { return false; }

	@Override
	protected final boolean configureView(final View view) { return false; }

	@Override
	protected final int getLayoutId() { return 0; }

}
