/*
 * One support chat message. The three-argument constructor sets text, timestamp and url and leaves
 * answer at 0 and both button fields null. Only getters follow, so nothing in this class changes a
 * message once it is built. Reading a button needs a null check for messages made this way.
 */
package com.allefen.friendship._Core.respons.Messanger;

/**
 * One support message. answer is 0 for the user's own message; an answer may carry a button.
 */
public class GetMessage_Item {
    private String text;
    private String timestamp;
    private String url;
    private int answer;
    private String btnText;
    private String btnAction;

    public GetMessage_Item(String text, String timestamp, String url) {
        this.text = text;
        this.timestamp = timestamp;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public int getAnswer() {
        return answer;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnAction() {
        return btnAction;
    }
}
