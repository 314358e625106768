/*
 * Applies one of three named font styles to the activity's theme, forcing them over existing
 * attributes. The dana name maps to the dana style only when the app language is "fa", and to
 * poppins otherwise. Unknown names change nothing, and a null name throws in the switch.
 */
package com.allefen.friendship.Setting;

import androidx.appcompat.app.AppCompatActivity;

import com.allefen.friendship.R;

public class AppFontManager {
    private AppCompatActivity appCompatActivity;
    public final static String dastnevis = "dastnevis";
    public final static String dana = "dana";
    public final static String negar = "negar";

    public AppFontManager(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void setFont(String font) {
        switch (font){
            case dastnevis:
                appCompatActivity.getTheme().applyStyle(R.style.dastnevis , true);
                break;
            case dana:
                    appCompatActivity.getTheme().applyStyle((Setting.AppLang().equals("fa") ? R.style.dana : R.style.poppins), true);
                break;
            case negar:
                appCompatActivity.getTheme().applyStyle(R.style.negar , true);
                break;
        }
    }
}
