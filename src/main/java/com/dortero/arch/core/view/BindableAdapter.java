package com.dortero.arch.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * BaseAdapter that creates a row with newView only when there is none to reuse, then binds the
 * item to it with bindView.
 */
public abstract class BindableAdapter<T> extends BaseAdapter {
  private final LayoutInflater mInflater;

  protected BindableAdapter(Context context) {
    mInflater = LayoutInflater.from(context);
  }

  @Override
  public abstract T getItem(int position);

  @Override
  public View getView(int position, View view, ViewGroup container) {
    if (view == null) {
      view = newView(mInflater, position, container);
    }
    bindView(getItem(position), position, view);
    return view;
  }

  public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

  public abstract void bindView(T item, int position, View view);
}
