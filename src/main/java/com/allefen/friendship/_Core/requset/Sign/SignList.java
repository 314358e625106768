/*
 * Declares an empty class with no members of its own.
 */
package com.allefen.friendship._Core.requset.Sign;

public class SignList {
}
