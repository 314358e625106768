/*
 * Wraps a list of SuggestMessageItem; getList returns the stored reference as is.
 */
package com.allefen.friendship._Core._Network._SuggestMessages;

import java.util.List;

public class SuggestResult {

    public List<SuggestMessageItem> getList() {
        return list;
    }

    List<SuggestMessageItem> list;
}
