/*
 * Read-only user record of eleven string fields, each with a getter; even length, cycle and
 * birthday are kept as text.
 */
package com.allefen.friendship._Core.respons;

public class User {
    String name;
    String mobile;
    String length;
    /**
     * last_time is a plain string, and no parsing happens here.
     */
    String last_time;
    String avatar;
    String socialAvatar;
    String cycle;
    String birthday;
    String marital_status;
    String password;
    String country;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLength() {
        return length;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCycle() {
        return cycle;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getPassword() {
        return password;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns socialAvatar, a field separate from avatar; neither getter falls back to the other.
     */
    public String getSocialAvatar() {
        return socialAvatar;
    }
}
