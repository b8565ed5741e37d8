/*
 * Same list adapter, but binding also hands each PicassoBindableView the Picasso instance given at
 * construction.
 */
package com.dortero.arch.data.image;

import android.content.Context;
import android.view.View;

import com.dortero.arch.core.view.ArrayBindableAdapter;
import com.squareup.picasso.Picasso;

public abstract class PicassoArrayBindableAdapter<Data, DataView extends
        PicassoBindableView<Data>> extends ArrayBindableAdapter<Data, DataView> {

  private final Picasso mPicasso;

  protected PicassoArrayBindableAdapter(Context context, Picasso picasso) {
    super(context);
    mPicasso = picasso;
  }

  @Override
  public void bindView(Data item, int position, View view) {
    // Views that are not a PicassoBindableView are left unbound, since the parent's BindableView
    // path is not called.
    if (view instanceof PicassoBindableView) {
      ((PicassoBindableView<Data>) view).bindTo(item, mPicasso);
    }
  }
}
