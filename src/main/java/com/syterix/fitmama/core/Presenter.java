/*
 * Base presenter for MainView that owns the Flow backstack and serves as the FlowController's
 * delegate. onLoad registers it as the delegate, and onDestroy passes destruction on to the
 * controller. Up and back presses follow one rule: a current screen that implements HasParent goes
 * up, and any other screen retreats.
 */
package com.syterix.fitmama.core;

import android.os.Bundle;

import com.dortero.arch.core.flow.FlowOwner;

import flow.HasParent;
import flow.Parcer;

import javax.annotation.Nonnull;

import mortar.Blueprint;

/**
 * A presenter for activities. It reacts to events from the
 * {@link FlowController} and knows how to access the {@link flow.Flow} and react to user input.
 */
abstract class Presenter extends FlowOwner<Blueprint, MainView> implements FlowController.Delegate {

    @Nonnull
    private final FlowController mFlowController;

    public Presenter(Parcer<Object> parcer, @Nonnull FlowController flowController) {
        super(parcer);
        mFlowController = flowController;
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The delegate is set after the superclass has loaded, so the controller's callbacks reach
        // a presenter that has already loaded.
        mFlowController.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFlowController.onDestroy();
    }

    @Override
    public boolean onUpPressed() {
        Object current = getFlow().getBackstack().current().getScreen();
        // The boolean returned by onUpSelected or onRetreatSelected is passed on as the result.
        return current instanceof HasParent ? onUpSelected() : onRetreatSelected();
    }


    @Override
    public boolean onBackPressed(){
        Object current = getFlow().getBackstack().current().getScreen();
        return current instanceof HasParent ? onUpSelected() : onRetreatSelected();
    }
}
