/*
 * Holds a device_id string set by its only constructor.
 */
package com.allefen.friendship._Core.respons;

public class DeviceID {
    String device_id;
    public DeviceID(String device_id ) {
        this.device_id = device_id;
    }
}
