/*
 * Holds one suggested message text, readable through getText; nothing here assigns it.
 */
package com.allefen.friendship._Core._Network._SuggestMessages;

public class SuggestMessageItem {
    public String getText() {
        return text;
    }

    String text;
}
