/*
 * Adapts a list of screens to a PagerAdapter: addScreens appends and refreshes the pager,
 * instantiateItem builds and binds a fresh view for a page when the pager asks, and destroyItem
 * removes it, so views are never reused and bind runs again each time a page is recreated.
 */
package com.syterix.fitmama.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import flow.Layouts;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over screens: each page's view is inflated from its screen's flow @Layout and then handed
 * to bind together with the screen.
 */
public abstract class ViewPagerAdapter<S, V extends View> extends PagerAdapter {

    private final Context mContext;
    private final List<S> mScreens = new ArrayList<S>();

    public ViewPagerAdapter(Context context) {
        mContext = context;
    }

    public void addScreens(List<S> screens) {
        mScreens.addAll(screens);
        // Screens are only appended, never removed, so positions of pages already shown stay
        // valid.
        notifyDataSetChanged();
    }

    protected abstract void bind(S screen, V view);

    @Override
    public int getCount() {
        return mScreens.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        S screen = mScreens.get(position);
        V view = (V) Layouts.createView(mContext, screen);
        bind(screen, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key instantiateItem returns for a page is its view, so comparing by identity is
        // enough.
        return view == object;
    }
}
