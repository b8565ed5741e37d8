package com.syterix.fitmama.data.rx;

import rx.Observer;

/**
 * This observer try to ignore any exeptions and call {@link #onNext(Object)}
 * with null value in {@link #onError(Throwable e)} method
 * 
 * @param <T>
 *            the type of the items
 */
public abstract class EndnextObserver<T> implements Observer<T> {

	@Override
	public void onCompleted() {
		// do nothing
	}

	@Override
	public void onError(Throwable e) {
		// Every error turns into one null item, so onNext must accept null. The throwable itself
		// is dropped.
		onNext(null);
	}

}
