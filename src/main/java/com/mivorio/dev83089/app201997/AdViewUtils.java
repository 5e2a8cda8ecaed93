/*
 * Thin lookup of a child view by id under a given root.
 */
package com.mivorio.dev83089.app201997;

import android.view.View;

final class AdViewUtils {

	/**
	 * The view under root with the given id, or null.
	 */
	static View findView(View root, int id) {
		return root.findViewById(id);
	}
}
