/*
 * Replaces the single child of a container with the view of a newly shown screen, and gives each
 * screen its own Mortar scope under the context's scope. If the new screen's scope name matches
 * the shown child's scope, nothing changes. Otherwise the old view state is stored into its
 * screen, and a child scope for the new screen is found or created. The new view is inflated with
 * that scope's context, the old view and scope are removed and destroyed, and the new view is
 * added. Subclasses learn of the change through onScopeChange.
 */
package com.dortero.arch.core.flow;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.dortero.arch.core.R;

import flow.Flow;
import flow.Layouts;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mortar.Blueprint;
import mortar.Mortar;
import mortar.MortarScope;

/**
 * Shows a screen in a container: gives the screen its own scope under the container's, inflates
 * its layout there and swaps it in for the old screen, whose scope ends.
 */
public class ScreenConductor<S extends Blueprint> implements CanShowScreen<S> {

    /**
     * Its Mortar scope is the parent of every screen scope, and it also loads the slide
     * animations.
     */
    private final Context mContext;
    /**
     * The child at index 0 is taken to be the screen shown.
     */
    private final ViewGroup mContainer;

    public ScreenConductor(Context context, ViewGroup container) {
        mContext = context;
        mContainer = container;
    }

    @Override
    public void showScreen(S newScreen, @Nullable S oldScreen, Flow.Direction direction) {
        View oldChild = getChildView();
        MortarScope oldScope = null;
        if (oldChild != null) {
            oldScope = MortarScope.getScope(oldChild.getContext());
            // A matching scope name means the screen is already shown, so its view and state stay
            // as they are. This happens, for example, when FlowOwner.onLoad shows the current
            // screen again.
            if (oldScope.getName().equals(newScreen.getMortarScopeName())) {
                return;
            }
            if (oldScreen != null) {
                // Runs while the old view is still in the container, since storeViewState reads
                // the child view.
                storeViewState(oldScreen);
            }
        }

        // requireChild returns the existing child scope with the blueprint's name, or builds it
        // from the blueprint when absent.
        MortarScope newScope = Mortar.requireChild(MortarScope.getScope(mContext), newScreen);
        View newChild = Layouts.createView(newScope.createContext(mContext), newScreen);
        // REPLACE swaps the views without animation. FORWARD slides the old view out to the left
        // and the new one in from the right; any other direction does the reverse.
        if (oldChild != null && direction != Flow.Direction.REPLACE) {
            boolean forward = direction == Flow.Direction.FORWARD;
            oldChild.startAnimation(AnimationUtils.loadAnimation(mContext,
                    forward ? R.anim.slide_out_left : R.anim.slide_out_right));
            newChild.startAnimation(AnimationUtils.loadAnimation(mContext,
                    forward ? R.anim.slide_in_right : R.anim.slide_in_left));
        }
        if (oldChild != null) {
            mContainer.removeView(oldChild);
            // Ends the old screen's scope; showing that screen again later builds a fresh scope
            // from its blueprint.
            oldScope.destroy();
        }
        mContainer.addView(newChild);
        // oldScope is null when this is the first screen shown in the container.
        onScopeChange(oldScope, newScope);
    }

    /**
     * Saves the shown view's hierarchy state into its screen, when the screen keeps state.
     */
    public void storeViewState(S screen) {
        // Reads whatever child is currently shown, so the caller must pass the screen that belongs
        // to that child.
        View child = getChildView();
        // Only StateBlueprint screens keep their state; for any other screen the state is dropped.
        if (child != null && screen instanceof StateBlueprint) {
            SparseArray<Parcelable> viewState = new SparseArray<Parcelable>();
            child.saveHierarchyState(viewState);
            ((StateBlueprint) screen).setViewState(viewState);
        }
    }

    /**
     * Empty hook, called after the new view has been added.
     */
    protected void onScopeChange(@Nullable MortarScope oldScope, @Nonnull MortarScope newScope) {
    }

    @Nullable
    private View getChildView() {
        // Null when the container is empty, meaning no screen has been shown yet.
        return mContainer.getChildCount() > 0 ? mContainer.getChildAt(0) : null;
    }
}
