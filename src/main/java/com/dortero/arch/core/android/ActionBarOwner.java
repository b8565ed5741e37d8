/*
 * Holds one action bar configuration and applies it to whichever activity view is attached, so a
 * screen can set it before or after the activity is present. setConfig stores the config and
 * applies it at once when a view is there. onLoad applies the stored config again each time a view
 * attaches. The presenter reaches the activity only through the Activity interface, and it takes
 * its bundle service from that view's context.
 */
package com.dortero.arch.core.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import mortar.Presenter;
import mortar.bundler.BundleService;

import rx.functions.Action0;

/**
 * Lets screens configure the activity's action bar: title, home and up, a custom view and the menu.
 */
public class ActionBarOwner extends Presenter<ActionBarOwner.Activity> {

    /**
     * What the presenter needs from its activity. update() calls the setters in a fixed order:
     * home, up button, custom view, title, then menu.
     */
    public interface Activity {

        Context getContext();

        void setShowHomeEnabled(boolean enabled);

        void setUpButtonEnabled(boolean enabled);

        void setCustomView(int layoutResId);

        View getCustomView();

        void setTitle(CharSequence title);

        void setMenu(List<MenuAction> actions);
    }

    /**
     * Immutable snapshot of every action bar setting that update() applies; a screen replaces it
     * as a whole through setConfig.
     */
    public static class Config {
        public final boolean showHomeEnabled;
        public final boolean upButtonEnabled;
        public final boolean customViewEnabled;
        public final int customViewLayout;
        public final CharSequence title;
        public final List<MenuAction> actions;

        public Config(boolean showHomeEnabled, boolean upButtonEnabled, boolean customViewEnabled,
                      int customViewLayout, CharSequence title, List<MenuAction> actions) {
            this.showHomeEnabled = showHomeEnabled;
            this.upButtonEnabled = upButtonEnabled;
            this.customViewEnabled = customViewEnabled;
            this.customViewLayout = customViewLayout;
            this.title = title;
            this.actions = actions;
        }
    }

    /**
     * One menu entry: its title, its icon resource, the Action0 to run when it is chosen, and a
     * showAsAction value handed to the activity unchanged.
     */
    public static class MenuAction {
        public final CharSequence title;
        public final int iconRes;
        public final Action0 action;
        public final int showAsAction;

        public MenuAction(CharSequence title, int iconRes, Action0 action, int showAsAction) {
            this.title = title;
            this.iconRes = iconRes;
            this.action = action;
            this.showAsAction = showAsAction;
        }
    }

    /**
     * The last config given to setConfig. It is null until the first call and kept while no view
     * is attached, so onLoad can apply it again.
     */
    private Config mConfig;

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // Needed because update() reads mConfig's fields without a null check, and a view can load
        // before any screen has called setConfig.
        if (mConfig != null) {
            update();
        }
    }

    /**
     * Works with or without a view; when none is attached, the config waits for the next onLoad.
     */
    public void setConfig(Config config) {
        mConfig = config;
        update();
    }

    /**
     * Null when no activity view is attached, so callers must check before using the result.
     */
    public View getCustomView() {
        return hasView() ? getView().getCustomView() : null;
    }

    /**
     * Mortar uses this BundleService for save and restore, and looks it up through the attached
     * activity's context.
     */
    @Override
    protected BundleService extractBundleService(Activity view) {
        return BundleService.getBundleService(view.getContext());
    }

    private void update() {
        // With no view the config is only stored; onLoad applies it later.
        if (!hasView()) {
            return;
        }
        Activity activity = getView();
        activity.setShowHomeEnabled(mConfig.showHomeEnabled);
        activity.setUpButtonEnabled(mConfig.upButtonEnabled);
        // Passes 0 in place of the layout when the custom view is off. For example,
        // customViewEnabled false with customViewLayout 7 passes 0.
        activity.setCustomView(mConfig.customViewEnabled ? mConfig.customViewLayout : 0);
        activity.setTitle(mConfig.title);
        activity.setMenu(mConfig.actions);
    }
}
