package com.syterix.fitmama.core.popup;

import mortar.PopupPresenter;

/**
 * PopupData Presenter class. Show a dialog and returns a boolean result.
 */
public abstract class PopupPresenterBase extends PopupPresenter<PopupData, Boolean> {}
