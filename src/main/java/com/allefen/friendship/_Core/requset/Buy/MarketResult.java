/*
 * An empty class that declares no fields or methods at all.
 */
package com.allefen.friendship._Core.requset.Buy;

public class MarketResult {
}
