/*
 * One-method callback interface that passes a CharSequence to Search.
 */
package com.allefen.friendship;

public interface HeaderEditTextChange {

    public void  Search(CharSequence s);
}
