/*
 * Buys through Market first and falls back to the payment event when Market.purchase returns
 * false.
 */
package com.allefen.friendship.Setting;

import market.Market;

public class MarketPurchase {

    /**
     * Asks the market to sell sku. The market here is a stand-in that never sells, so an unpaid
     * answer sends the buy on to the server's payment gate through event.NormalPay().
     */
    public static void BuyMarket(String sku, String payload, String gate, PurchaseEvent event) {
        if (!Market.purchase(sku, payload))
            event.NormalPay();
    }
}
