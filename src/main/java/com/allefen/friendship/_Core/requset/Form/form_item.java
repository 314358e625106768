/*
 * Answer entry that pairs a questionID with its answer text, fixed by the constructor.
 */
package com.allefen.friendship._Core.requset.Form;

public class form_item {
    int questionID;
    String answer;

    public int getQuestionID() {
        return questionID;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Neither argument is checked, so a null answer is stored as null.
     */
    public form_item(int questionID, String answer){
        this.questionID= questionID;
        this.answer= answer;
    }
}
