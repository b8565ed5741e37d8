/*
 * Popup presenter taking PopupData and getting back the chosen package name as a String.
 */
package com.syterix.fitmama.social;

import com.syterix.fitmama.core.popup.PopupData;

import mortar.PopupPresenter;

public abstract class SocialPopupPresenter extends PopupPresenter<PopupData, String> {

}
