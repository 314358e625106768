/*
 * Declares an empty class with no state and no methods.
 */
package com.allefen.friendship._Core.respons.Signs;

public class Sign {
}
