/*
 * Read-only forum report response pairing a list of report_item_forum entries with an infoUser
 * value.
 */
package com.allefen.friendship._Core.respons.ReportForoum;

import com.allefen.friendship._Core.respons.DR1.infoUser;

import java.util.List;

public class ReportResult {

    List<report_item_forum> list;
    infoUser userInfo;

    public List<report_item_forum> getList() {
        return list;
    }

    public infoUser getUserInfo() {
        return userInfo;
    }
}
