/*
 * Private purchase request holding sku, pt, gate and an event number; it has no getters.
 */
package com.allefen.friendship._Core.requset.Buy;

public class ReqMarket {
   private String sku,pt,gate;
   private int event;

    /**
     * The parameter named sky is stored into sku.
     */
    public ReqMarket(String sky, String pt, String gate ,int event){
               this.sku= sky;
               this.pt= pt;
               this.gate= gate;
               this.event = event;
           }

}
