/*
 * Carries a version code, held as a String, set only by the constructor.
 */
package com.allefen.friendship._Core.requset;

public class LogLaunch {
    String versionCode;
    public LogLaunch(String versionCode){
        this.versionCode=versionCode;
    }
}
