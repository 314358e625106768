/*
 * Holds one ModelNews item alongside a list of them; both getters return the stored references
 * unchanged.
 */
package com.allefen.friendship._Core.requset.News;

import java.util.List;

public class NewsResult {

    ModelNews news;
    List<ModelNews> list;

    public ModelNews getNews() {
        return news;
    }

    public List<ModelNews> getList() {
        return list;
    }
}
