/*
 * Report request with two forms. One form sets owner, idP, reasonType and val; the other sets only
 * type and idP. Getters and setters cover every field except type, which can only be set through
 * the two-argument constructor.
 */
package com.allefen.friendship._Core.requset.Forum;

public class ReportFlag {
    int owner;
    int idP;
    int reasonType;
    String val;
    String type;

    /**
     * type stays null in this form.
     */
    public ReportFlag(int owner, int idP, int reasonType,String val){
        this.owner= owner;
        this.idP= idP;
        this.reasonType= reasonType;
        this.val= val;
    }

    /**
     * owner and reasonType stay 0 and val stays null in this form.
     */
    public ReportFlag(String type,int idP){
        this.type= type;
        this.idP= idP;

    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public int getIdP() {
        return idP;
    }

    public void setIdP(int idP) {
        this.idP = idP;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
