/*
 * Maps an item position to its span count, as an int.
 */
package com.allefen.friendship.Setting.CustomClasses;

public interface ISpanSizeLookup {
    int getSpan(int position);
}
