/*
 * Base for fragments made from one layout: subclasses name it in layout() and set up widgets in
 * onCreateMyView(), which runs once parent holds the inflated view.
 */
package com.allefen.friendship.Setting.CustomClasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allefen.friendship.Setting.mFragment;

/**
 * A screen built from one layout: onCreateView inflates layout() into parent, then calls
 * onCreateMyView.
 */
public abstract class CustomFragment extends mFragment {
    protected View parent;

    public abstract int layout();

    public abstract void onCreateMyView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment host adds the returned view to container itself.
        parent = inflater.inflate(layout(), container, false);
        onCreateMyView();
        return parent;
    }
}
