package com.syterix.fitmama.data.rx;

import rx.Observer;

/** A {@link Observer} that ignores call to {@link #onCompleted()} */
public abstract class EndlessObserver<T> implements Observer<T> {
  /**
   * Completion is ignored, so subclasses only handle items and errors.
   */
  @Override
  public void onCompleted() {
    // do nothing
  }
}
