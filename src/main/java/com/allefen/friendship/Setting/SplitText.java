/*
 * Groups the characters of a string into threes from the right, separated by commas.
 */
package com.allefen.friendship.Setting;

public class SplitText {
    /**
     * Walks from the last character back: e.g. "1234567" gives "1,234,567". Null returns a single
     * space and an empty string returns "".
     */
    public static String GetOKPrice(String text){
        if (text != null){
            int count =0;
            String result ="";
            for (int i=text.length()-1; i>=0; i--){
                count++;
                // At every fourth character the counter resets to 1 after prepending a comma.
                if (count==4){
                    result ="," + result;
                    count =1;
                }
                result = text.charAt(i)+result;
            }
            return result;
        }else {
            return " ";
        }
    }
}
