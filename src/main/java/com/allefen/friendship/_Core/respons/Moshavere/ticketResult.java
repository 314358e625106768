/*
 * Wraps a list of ticket_item entries exposed through one getter.
 */
package com.allefen.friendship._Core.respons.Moshavere;

import java.util.List;

public class ticketResult {
    List<ticket_item> list;

    public List<ticket_item> getList() {
        return list;
    }
}
