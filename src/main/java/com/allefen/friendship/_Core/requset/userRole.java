/*
 * Declares an empty class with nothing inside.
 */
package com.allefen.friendship._Core.requset;

public class userRole {
}
