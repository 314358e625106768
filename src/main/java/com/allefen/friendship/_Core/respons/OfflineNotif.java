/*
 * Holds a list of onceTime ItemOfflineNotif entries plus one extra entry, both settable and
 * returned by reference. Both start null.
 */
package com.allefen.friendship._Core.respons;

import java.util.List;

public class OfflineNotif {
    List<ItemOfflineNotif> onceTime;
    ItemOfflineNotif extra;
    public List<ItemOfflineNotif> getOnceTime() {
        return onceTime;
    }

    public void setOnceTime(List<ItemOfflineNotif> onceTime) {
        this.onceTime = onceTime;
    }

    public ItemOfflineNotif getExtra() {
        return extra;
    }

    public void setExtra(ItemOfflineNotif extra) {
        this.extra = extra;
    }
}
