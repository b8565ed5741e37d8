/*
 * Implemented by views that fill themselves from one item of type T.
 */
package com.dortero.arch.core.view;

public interface BindableView<T> {
  void bindTo(T item);
}
