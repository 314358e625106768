/*
 * Read-only question entry holding its id, an owning form ID, the question text, a list of
 * option_item choices and an answer string.
 */
package com.allefen.friendship._Core.respons.Quest;

import java.util.List;

public class quest_item {

    int id;
    int formID;
    String answer;
    List<option_item> option;
    String question;

    public int getId() {
        return id;
    }

    public int getFormID() {
        return formID;
    }

    public String getAnswer() {
        return answer;
    }

    public List<option_item> getOption() {
        return option;
    }

    public String getQuestion() {
        return question;
    }
}
