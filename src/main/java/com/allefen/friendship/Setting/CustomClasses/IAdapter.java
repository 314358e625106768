/*
 * Callback that binds the list element at a position onto a P.
 */
package com.allefen.friendship.Setting.CustomClasses;

import java.util.List;

public interface IAdapter<T,P> {
    void onBind(int position, List<T> list, P mView, int lastPosition, CustomAdapter<T,P> customAdapter);
}
