/*
 * Wraps a list of StatetItem. getList returns the field itself, which is null if it was never set.
 */
package com.allefen.friendship._Core.respons.States;

import java.util.List;

public class StateResult {
    List<StatetItem> list;

    public List<StatetItem> getList() {
        return list;
    }
}
