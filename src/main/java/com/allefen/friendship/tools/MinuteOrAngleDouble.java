/*
 * Stores a value together with a flag for its unit. Both are final and set once by this
 * package-private class's constructor.
 */
package com.allefen.friendship.tools;

/**
 * A value in degrees, or in minutes when isMinute is true.
 */
class MinuteOrAngleDouble {
	private final double value;
	private final boolean isMinute;

	MinuteOrAngleDouble(double value, boolean isMinute) {
		this.value = value;
		this.isMinute = isMinute;
	}
}
