/*
 * The three ways a shown banner can leave the screen.
 */
package com.mivorio.dev83089.app201997;

/**
 * Where a shown banner slides out to: NONE leaves it in place.
 */
public enum ContentMode {
	NONE, UP, DOWN
}
