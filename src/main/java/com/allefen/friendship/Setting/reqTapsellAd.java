/*
 * Two-outcome callback: onReceive gets a result string, onError gets an error message.
 */
package com.allefen.friendship.Setting;

public interface reqTapsellAd {
    void onReceive(String value);
    void onError(String error);
}
