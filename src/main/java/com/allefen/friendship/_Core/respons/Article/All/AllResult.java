/*
 * Pairs an ArticleData payload with an integer code, both public fields with getters.
 */
package com.allefen.friendship._Core.respons.Article.All;

public class AllResult {
    public ArticleData data;
    public int code;

    public ArticleData getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
