/*
 * One-method callback with no parameters; a lambda can supply updateShopData.
 */
package com.allefen.friendship._Core;

public interface updateShopData {
    void updateShopData();
}
