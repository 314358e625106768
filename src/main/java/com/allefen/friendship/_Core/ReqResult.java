/*
 * Result callback: a DataModelResponse on success, and two error overloads, with or without an
 * integer code.
 */
package com.allefen.friendship._Core;

import com.allefen.friendship._Core.respons.DR1.DataModelResponse;

public interface ReqResult {
    void onSucceed(DataModelResponse dataModelResponse);
    void onError();
    void onError(int error);
}
