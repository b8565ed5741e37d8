/*
 * Bus event with no fields; MainView shows the WiFi streaming warning popup each time it arrives.
 */
package com.syterix.fitmama.core.bus;

public class UnavailableWiFiStreamingWarningEvent {
    //empty event
    public UnavailableWiFiStreamingWarningEvent() {}
}
