/*
 * Mutable holder for a list of REPORTS entries, set and read as a whole.
 */
package com.allefen.friendship._Core.respons.Report;

import java.util.List;

public class ResultReport {

    List<REPORTS> data;

    public List<REPORTS> getData() {
        return data;
    }

    public void setData(List<REPORTS> data) {
        this.data = data;
    }
}
