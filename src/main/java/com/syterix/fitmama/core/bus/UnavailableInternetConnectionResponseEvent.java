/*
 * Bus event with no fields; subscribers react to its type alone.
 */
package com.syterix.fitmama.core.bus;

public class UnavailableInternetConnectionResponseEvent {
    //empty event
    public UnavailableInternetConnectionResponseEvent() {
    }
}
