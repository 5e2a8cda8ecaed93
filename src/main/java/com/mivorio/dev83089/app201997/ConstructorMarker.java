/*
 * A token class whose private constructor is reachable only through the package-private byte
 * constructor, which ignores its argument.
 */
package com.mivorio.dev83089.app201997;

public final class ConstructorMarker {
	
	private ConstructorMarker(){};

	ConstructorMarker(byte unused) {
		this();
	}
}
