/*
 * Holds the fields of a crash report, set once by the constructor and never changed here. There
 * are no getters, so the fields leave the object only through reflection-based serialization such
 * as Gson's. The field names then become the JSON keys, so renaming one changes what the server
 * receives.
 */
package com.allefen.friendship._Core;

/**
 * Body of "report"/"crashV2": the crash text, the device, the page, the last two server replies, a code
 * and the exception.
 */
public class CrashRequest {
    String message;
    String deviceInfo;
    String page;
    String firstResponse;
    String secondResponse;
    int code;
    String exception;

    public CrashRequest(String message, String deviceInfo, String page, String firstResponse,
                        String secondResponse, int code, String exception) {
        this.message = message;
        this.deviceInfo = deviceInfo;
        this.page = page;
        this.firstResponse = firstResponse;
        this.secondResponse = secondResponse;
        this.code = code;
        this.exception = exception;
    }
}
