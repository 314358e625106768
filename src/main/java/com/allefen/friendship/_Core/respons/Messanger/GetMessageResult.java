/*
 * Carries one messages response: the message list, a dialog, the last support id, and two ban
 * flags for text and images. None of the fields has a setter, so the class exposes them read-only.
 */
package com.allefen.friendship._Core.respons.Messanger;

import com.allefen.friendship._Core.respons.Dialog.DialogResult;

import java.util.List;

public class GetMessageResult {

    private int lastSupportID;
    private boolean ban_text;
    private boolean ban_image;
    private List<GetMessage_Item> list;
    private DialogResult dialog;

    public int getLastSupportID() {
        return lastSupportID;
    }

    public boolean isBan_text() {
        return ban_text;
    }

    public boolean isBan_image() {
        return ban_image;
    }

    public List<GetMessage_Item> getList() {
        return list;
    }

    public DialogResult getDialog() {
        return dialog;
    }
}
