/*
 * Read-only result holding one url string, null until something assigns it.
 */
package com.allefen.friendship._Core.requset.Buy;

public class reqBuyResult {
    String url;

    public String getUrl() {
        return url;
    }
}
