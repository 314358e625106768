/*
 * Holds one error string that has no setter or getter.
 */
package com.allefen.friendship._Core.respons;

public class ErrorResult {
    String error;
}
