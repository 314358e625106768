/*
 * Wraps a list of pathItem entries; the constructor keeps the given list reference without copying
 * it.
 */
package com.allefen.friendship._Core.requset.Steps;

import java.util.List;

public class ListPath {

    List<pathItem> items;

    public ListPath(List<pathItem> items) {
        this.items = items;
    }

    public List<pathItem> getItems() {
        return items;
    }
}
