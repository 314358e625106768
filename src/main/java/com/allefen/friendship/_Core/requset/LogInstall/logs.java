/*
 * Groups a user agent, a user id and a port; only the constructor assigns them, and no getter
 * reads them back.
 */
package com.allefen.friendship._Core.requset.LogInstall;

public class logs {

    String user_agent;
    int user_id;
    int port;

    public logs(String user_agent, int user_id, int port) {
        this.user_agent = user_agent;
        this.user_id = user_id;
        this.port = port;
    }
}
