/*
 * Fixes Mortar's PopupPresenter to latest-exercise data and a Boolean result.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import mortar.PopupPresenter;

abstract class LatestExercisesPopupPresenter extends PopupPresenter<LatestExercisesPopupData, Boolean> {
}
