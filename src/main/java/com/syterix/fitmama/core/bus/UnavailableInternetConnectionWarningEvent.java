/*
 * Bus event about connectivity; MainView shows its internet warning popup only when
 * getIsnotConnected returns true.
 */
package com.syterix.fitmama.core.bus;

public class UnavailableInternetConnectionWarningEvent {

    private boolean isnotConnected;

    public UnavailableInternetConnectionWarningEvent(boolean isnotConnected) {
        this.isnotConnected = isnotConnected;
    }

    public boolean getIsnotConnected() {
        return this.isnotConnected;
    }
}
