/*
 * Callback that receives an edit text's new content as a String.
 */
package com.allefen.friendship.Setting;

public interface onEditTextChangeListener {
    void onTextChanged(String value);
}
