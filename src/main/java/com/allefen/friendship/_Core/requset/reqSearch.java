/*
 * Search request with a keyword and a page number.
 */
package com.allefen.friendship._Core.requset;

public class reqSearch {
    String keyWord;
    int page;
    String type,sort;

    public reqSearch(String keyWord, int page, String type, String sort) {
        this.keyWord = keyWord;
        this.page = page;
        this.type = type;
        this.sort = sort;
    }

    /**
     * Short form leaves type and sort null, so only the keyword and page are filled.
     */
    public reqSearch(String keyWord, int page){
        this.keyWord=keyWord;
        this.page=page;
    }
}
