/*
 * Read-only holder for three string fields; with no setters or constructor, values arrive through
 * package access or reflection.
 */
package com.allefen.friendship._Core.respons.Partner;

public class PartnerInfo {

    String partnerName;
    String name;
    String hamyarEshgh;

    public String getHamyarEshgh() {
        return hamyarEshgh;
    }

    public String getName() {
        return name;
    }

    public String getPartnerName() {
        return partnerName;
    }
}
