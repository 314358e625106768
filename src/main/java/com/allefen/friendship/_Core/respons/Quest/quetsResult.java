/*
 * Read-only wrapper around a list of quest_item, null if unset.
 */
package com.allefen.friendship._Core.respons.Quest;

import java.util.List;

public class quetsResult {

    List<quest_item> list;

    public List<quest_item> getList() {
        return list;
    }
}
