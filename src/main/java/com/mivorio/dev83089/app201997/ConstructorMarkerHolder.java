/*
 * Holds one shared ConstructorMarker, created once when this class is first initialized.
 */
package com.mivorio.dev83089.app201997;

final class ConstructorMarkerHolder {
	// shared instance
	public static final ConstructorMarker marker = new ConstructorMarker((byte) 0);
	
}
