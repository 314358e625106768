/*
 * Callback that receives a recording's elapsed time as an already formatted string.
 */
package com.allefen.friendship.Main.Moshavere.MessageMoshaver;

public interface onRecordTimeListener {
    void onTimeChange(String time);
}
