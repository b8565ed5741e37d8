/*
 * Contract for showing server, connectivity or custom-message error popups.
 */
package com.syterix.fitmama.core.popup;

public interface ShowPopup {

    void showServerError();

    void showInternetConnectionError();

    void showErrorWithMessage(String title, String message);

}
