/*
 * Wraps one TImerEventModel; the setter replaces it and does no checks.
 */
package com.allefen.friendship._Core.requset.Event;

import com.allefen.friendship._Core.requset.TImerEventModel;

public class EventResult {
    TImerEventModel data;

    public TImerEventModel getData() {
        return data;
    }

    public void setData(TImerEventModel data) {
        this.data = data;
    }
}
