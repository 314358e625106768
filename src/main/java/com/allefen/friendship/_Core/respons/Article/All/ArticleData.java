/*
 * Splits articles into two lists, free and purchases, each public and readable by getter; either
 * is null until assigned.
 */
package com.allefen.friendship._Core.respons.Article.All;

import com.allefen.friendship._Core.respons.Article.ArticleModel;

import java.util.List;

public class ArticleData {
    public List<ArticleModel> free;
    public List<ArticleModel>purchases;

    public List<ArticleModel> getFree() {
        return free;
    }

    public List<ArticleModel> getPurchases() {
        return purchases;
    }
}
