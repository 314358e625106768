/*
 * Contract for objects that can supply an Android View.
 */
package com.allefen.friendship.Setting.CustomClasses;

import android.view.View;

public interface IRel {
    View getView();
}
