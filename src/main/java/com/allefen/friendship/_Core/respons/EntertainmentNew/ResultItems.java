/*
 * Wraps one DataResponse, which stays null until assigned.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew;

public class ResultItems {
    DataResponse data;

    public DataResponse getData() {
        return data;
    }
}
