/*
 * Unchecked exception for a month value outside its allowed range, with an optional message.
 */
package com.allefen.friendship.tools;

public class MonthOutOfRangeException extends RuntimeException {

	private static final long serialVersionUID = 1871328381608677472L;

	public MonthOutOfRangeException() {
	}

	public MonthOutOfRangeException(String message) {
		super(message);
	}
}
