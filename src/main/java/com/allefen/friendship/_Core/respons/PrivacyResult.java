/*
 * Exposes one text string read-only; nothing in the class sets it.
 */
package com.allefen.friendship._Core.respons;

public class PrivacyResult {
    private String text;
    public String getText() {
        return text;
    }
}
