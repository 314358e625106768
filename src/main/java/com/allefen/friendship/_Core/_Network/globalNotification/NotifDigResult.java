/*
 * Wraps a single dialog value behind a getter; it starts as null.
 */
package com.allefen.friendship._Core._Network.globalNotification;

public class NotifDigResult {
    private dialog dialog;

    public dialog getDialog() {
        return dialog;
    }
}
