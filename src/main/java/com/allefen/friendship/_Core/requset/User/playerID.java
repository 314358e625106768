/*
 * Holds a player id in field player_id; no getter exposes it.
 */
package com.allefen.friendship._Core.requset.User;

public class playerID {
    String player_id;
    public playerID(String playerId ) {
        this.player_id = playerId;
    }
}
