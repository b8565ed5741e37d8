/*
 * Backs an adapter with an in-memory list: views come from the subclass's layout id and get their
 * item through BindableView.bindTo.
 */
package com.dortero.arch.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ArrayBindableAdapter<Data, DataView extends BindableView<Data>>
        extends BindableAdapter<Data> {

  private final List<Data> mDataList = new ArrayList<Data>();

  protected ArrayBindableAdapter(Context context) {
    super(context);
  }

  /**
   * Replaces the whole list rather than appending, and only when the list lacks some given item:
   * with [a,b], addAll([b]) changes nothing, while addAll([c]) leaves [c]; an empty collection
   * changes nothing.
   */
  public void addAll(Collection<? extends Data> data) {
    if (!mDataList.containsAll(data)) {
      mDataList.clear();
      mDataList.addAll(data);
      notifyDataSetChanged();
    }
  }

  public void clear() {
    mDataList.clear();
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so they shift when the list changes.
    return position;
  }

  @Override
  public Data getItem(int position) {
    return mDataList.get(position);
  }

  @Override
  public int getCount() {
    return mDataList.size();
  }

  @Override
  public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    return inflater.inflate(getItemViewResId(), container, false);
  }

  @Override
  public void bindView(Data item, int position, View view) {
    if (view instanceof BindableView) {
      ((BindableView<Data>) view).bindTo(item);
    }
  }

  protected abstract int getItemViewResId();
}
