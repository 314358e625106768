/*
 * Static helpers for angle arithmetic: they wrap int or double values as MinuteOrAngleDouble with
 * a boolean flag that is true for the minute overloads and false for degrees, convert between
 * degrees and radians, and reduce an hour value into the range 0 to under 24.
 */
package com.allefen.friendship.tools;

class StaticUtils {
	public static MinuteOrAngleDouble deg(int degree) {
		return deg((double) degree);
	}

	public static MinuteOrAngleDouble min(int minute) {
		return min((double) minute);
	}

	public static MinuteOrAngleDouble deg(double degree) {
		return new MinuteOrAngleDouble(degree, false);
	}

	private static MinuteOrAngleDouble min(double minute) {
		return new MinuteOrAngleDouble(minute, true);
	}

	public static double fixHour(double alpha) {
		return fix(alpha, 24);
	}

	public static double dtr(double d) {
		return (d * Math.PI) / 180.0;
	}

	/**
	 * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by b; for
	 * example fix(-3, 24) gives -3 % 24 = -3, then 21.
	 */
	private static double fix(double a, double b) {
		a = a % b;
		a = a < 0 ? a + b : a;
		return a;
	}

	public static double rtd(double r) {
		return (r * 180.0) / Math.PI;
	}

}
