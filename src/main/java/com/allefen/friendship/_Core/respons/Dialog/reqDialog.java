/*
 * Wraps a single target string, fixed in the constructor and never read back here.
 */
package com.allefen.friendship._Core.respons.Dialog;

public class reqDialog {
    String target;

    public reqDialog(String target) {
        this.target = target;
    }
}
