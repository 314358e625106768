/*
 * Callback that receives a photo value as a string.
 */
package com.allefen.friendship.Start.UserInfoNew;

public interface getDataGmail {
    void DataGmail(String photo);
}
