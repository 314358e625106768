/*
 * Exposes a list of report_item entries; getList returns null if the list was never set.
 */
package com.allefen.friendship._Core.requset.Report;

import java.util.List;

public class ReportResult {

    List<report_item> list ;

    public List<report_item> getList() {
        return list;
    }
}
