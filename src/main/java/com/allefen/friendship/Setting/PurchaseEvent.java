/*
 * Callback for a purchase, with no-result, success (carrying the MarketResult) and error outcomes.
 */
package com.allefen.friendship.Setting;

import com.allefen.friendship._Core.requset.Buy.MarketResult;

public interface PurchaseEvent {
    void NormalPay();
    void SuccessPay(MarketResult marketResult);
    void ErrorPay();
}
