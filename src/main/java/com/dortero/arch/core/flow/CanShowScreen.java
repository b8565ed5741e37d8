/*
 * Implemented by views that display a new screen, given the screen it replaces and the direction
 * of the move.
 */
package com.dortero.arch.core.flow;

import flow.Flow;

public interface CanShowScreen<S> {

    void showScreen(S newScreen, S oldScreen, Flow.Direction direction);

}
