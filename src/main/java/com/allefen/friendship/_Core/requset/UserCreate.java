/*
 * Request body whose three constructors fill different subsets of the same fields; any string a
 * constructor skips stays null and code stays 0.
 */
package com.allefen.friendship._Core.requset;

public class UserCreate {
    String mobile,hash,country,name,cycle,last_time,length;
    int code;

    public UserCreate(String mobile, String hash, String country) {
        this.mobile = mobile;
        this.hash = hash;
        this.country = country;
    }

    /**
     * Sends a numeric code and a name instead of the hash used by the first form.
     */
    public UserCreate(String mobile, int code, String name, String country) {
        this.mobile = mobile;
        this.code = code;
        this.name = name;
        this.country = country;
    }

    /**
     * Parameter order differs from the other forms: name comes before mobile, and all five are
     * Strings, so swapped arguments still compile.
     */
    public UserCreate(String name, String mobile, String length, String last_time, String cycle) {
        this.name = name;
        this.mobile = mobile;
        this.length = length;
        this.last_time = last_time;
        this.cycle = cycle;
    }

}
