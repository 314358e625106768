/*
 * Callbacks reporting a purchase's success or failure and dialog hiding to a parent.
 */
package com.allefen.friendship.Main;

public interface StoreParent {
    void onSuccedBuy();
    void onHideDialog();
    void onErrorBuy();
}
