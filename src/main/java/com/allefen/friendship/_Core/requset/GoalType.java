/*
 * Carries one text value, fixed at construction, with no accessors.
 */
package com.allefen.friendship._Core.requset;

public class GoalType {
    String text;
    public GoalType(String text){
        this.text=text;
    }
}
