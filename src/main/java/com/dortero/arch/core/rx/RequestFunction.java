package com.dortero.arch.core.rx;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs request() when subscribed: its result is emitted and followed by onCompleted, and an
 * exception it throws goes to onError instead.
 */
public abstract class RequestFunction<T> implements Observable.OnSubscribe<T> {

  @Override
  public void call(Subscriber<? super T> subscriber) {
    final T result;
    try {
      result = request();
    } catch (Exception e) {
      subscriber.onError(e);
      return;
    }
    subscriber.onNext(result);
    subscriber.onCompleted();
  }

  protected abstract T request();
}
