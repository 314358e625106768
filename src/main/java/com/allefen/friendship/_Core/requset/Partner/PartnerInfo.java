/*
 * Holds a partner name, a marriage date and a set of date and cycle values, all kept as plain
 * strings with no parsing or validation. The long constructor fills every field, while the
 * two-argument constructor sets only partnerName and marridDate. Getter and setter pairs cover
 * only the first eight fields.
 */
package com.allefen.friendship._Core.requset.Partner;

public class PartnerInfo {

    String partnerName;

    String marridDate;

    String name;

    String birthday ;

    String startFer ;

    String startFerGold ;

    String startPeriod ;

    String startPms ;

    /**
     * No accessor is defined for cycle, length, last_time, startFer_txt or any of the *_next
     * fields, so they can only be read from this package.
     */
    String  cycle;
    String  length;
    String   last_time;
    String   startFer_txt ;
    /**
     * These four fields start as empty strings rather than null, so an object built with the
     * two-argument constructor holds "" here while its other unset fields hold null.
     */
    String    startPeriod_next = "";
    String    startFer_next = "";
    String    startFerGold_next = "";
    String    startPms_next = "" ;

    /**
     * The parameter order differs from the field order: name comes first and birthday comes before
     * marridDate, so positional calls must follow this signature, not the declarations above.
     */
    public PartnerInfo(String name, String partnerName, String birthday, String marridDate, String startFer, String startFerGold, String startPeriod, String startPms, String cycle, String length, String last_time, String startFer_txt, String startPeriod_next, String startFer_next, String startFerGold_next, String startPms_next) {
        this.name = name;
        this.partnerName = partnerName;
        this.birthday = birthday;
        this.marridDate = marridDate;
        this.startFer = startFer;
        this.startFerGold = startFerGold;
        this.startPeriod = startPeriod;
        this.startPms = startPms;
        this.cycle = cycle;
        this.length = length;
        this.last_time = last_time;
        this.startFer_txt = startFer_txt;
        // Passing null for any of these four arguments replaces its empty-string default with
        // null.
        this.startPeriod_next = startPeriod_next;
        this.startFer_next = startFer_next;
        this.startFerGold_next = startFerGold_next;
        this.startPms_next = startPms_next;
    }

    /**
     * Leaves name, birthday, every start field, cycle, length, last_time and startFer_txt null.
     */
    public PartnerInfo(String partnerName, String marridDate) {
        this.partnerName = partnerName;
        this.marridDate = marridDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMarridDate() {
        return marridDate;
    }

    public void setMarridDate(String marridDate) {
        this.marridDate = marridDate;
    }

    public String getStartFer() {
        return startFer;
    }

    public void setStartFer(String startFer) {
        this.startFer = startFer;
    }

    public String getStartFerGold() {
        return startFerGold;
    }

    public void setStartFerGold(String startFerGold) {
        this.startFerGold = startFerGold;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getStartPms() {
        return startPms;
    }

    public void setStartPms(String startPms) {
        this.startPms = startPms;
    }
}
