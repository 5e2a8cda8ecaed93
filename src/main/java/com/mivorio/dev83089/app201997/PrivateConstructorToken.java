package com.mivorio.dev83089.app201997;

/**
 * Only classes in this package can instantiate this class.
 */
public final class PrivateConstructorToken {
	private PrivateConstructorToken() {}

	/**
	 * The unused byte only separates this package-private constructor from the private one.
	 */
	PrivateConstructorToken(byte b) {
		this();
	}
}
