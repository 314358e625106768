/*
 * Wraps a list of avatar_list_item entries, which is null until something assigns it.
 */
package com.allefen.friendship._Core.requset.Avatar;

import java.util.List;

public class AvatarListMain {
    List<avatar_list_item> list;

    public List<avatar_list_item> getList() {
        return list;
    }
}
