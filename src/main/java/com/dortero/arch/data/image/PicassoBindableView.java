/*
 * Bindable view whose binding can also load images through a given Picasso instance.
 */
package com.dortero.arch.data.image;

import com.dortero.arch.core.view.BindableView;
import com.squareup.picasso.Picasso;

public interface PicassoBindableView<T> extends BindableView<T> {
  void bindTo(T item, Picasso picasso);
}
