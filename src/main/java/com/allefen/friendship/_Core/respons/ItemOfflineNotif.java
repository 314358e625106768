/*
 * Declares an empty class that holds no data.
 */
package com.allefen.friendship._Core.respons;

public class ItemOfflineNotif {
}
