package com.mivorio.dev83089.app201997;

/**
 * Holds the shared token instance.
 */
final class TokenHolder {
	/**
	 * This single shared token is created once, when the class loads.
	 */
	public static final PrivateConstructorToken token = new PrivateConstructorToken((byte) 0);
}
