/*
 * Holds a name, username and anonymous flag; both String getters turn null into an empty string,
 * so even the no-argument constructor yields non-null text.
 */
package com.allefen.friendship._Core.respons.Forum;

import java.io.Serializable;

public class UserAnswer implements Serializable {
     String name;
     String username;
     int anonymous = 0;

    public UserAnswer() {
    }

    public UserAnswer(String name, String username) {
        this.name = name;
        this.username = username;
    }

    public String getName() {

        return (name == null) ? "" : name;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getUsername() {
        return (username == null) ? "" : username;
    }
}
