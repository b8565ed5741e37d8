/*
 * Bus event carrying connection availability; the no-argument constructor leaves isConnected
 * false.
 */
package com.syterix.fitmama.core.bus;

public class InternetAvailableReloadDataEvent {
    private boolean isConnected;

    public InternetAvailableReloadDataEvent() {
    }

    public InternetAvailableReloadDataEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return this.isConnected;
    }
}
