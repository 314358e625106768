package com.allefen.friendship.Setting;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens. MainActivity hands the back key to the current screen's
 * mBackPressed.
 */
public class mFragment extends Fragment {

    /**
     * Does nothing here; screens override it with their own back step.
     */
    public void mBackPressed() {
    }
}
