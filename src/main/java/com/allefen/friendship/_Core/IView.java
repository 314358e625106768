/*
 * Typed request callback: the parsed model on success, or a message and code on error.
 */
package com.allefen.friendship._Core;

public interface IView<T> {
    void SendRequest();
    void OnSucceed(T model);
    void OnError(String error, int ExceptionCode);
}
