/*
 * Base presenter for a view that routes three menu entries (my progress, settings, information) to
 * screens through Flow and turns popup results into callbacks. It holds the Flow, ActionBarOwner
 * and RestClient passed in, and saved view state goes to StateViewPresenter. Subclasses override
 * onPopupSuccess, onPopupCancel and onPopupLater to react to the popup built in the constructor.
 * getMenu and getTabletMenu build the action bar entries, and both need an attached view because
 * they read resources from its context.
 */
package com.syterix.fitmama.core;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupPresenterBase;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.screens.information.InformationScreen;
import com.syterix.fitmama.screens.myprogress.MyProgressScreen;
import com.syterix.fitmama.screens.settings.SettingsScreen;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.core.mortar.StateViewPresenter;

import flow.Flow;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class MainPresenter<V extends View> extends StateViewPresenter<V> {

    private final Flow mFlow;
    private final ActionBarOwner mActionBarOwner;
    private final RestClient mRestClient;

    private PopupPresenterBase mPopupPresenter;

    public MainPresenter( SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner, RestClient restClient ) {
        super( viewState );
        mFlow = flow;
        mActionBarOwner = actionBarOwner;
        mRestClient = restClient;

        // The popup result has three states. null calls onPopupLater, true calls onPopupSuccess
        // and false calls onPopupCancel. For example, a dialog returning Boolean.FALSE ends in
        // onPopupCancel.
        mPopupPresenter = new PopupPresenterBase() {
            @Override
            protected void onPopupResult( Boolean result ) {
                if (result == null) {
                    MainPresenter.this.onPopupLater();
                } else {
                    if (result) {
                        MainPresenter.this.onPopupSuccess();
                    } else {
                        MainPresenter.this.onPopupCancel();
                    }
                }
            }
        };
    }

    public PopupPresenterBase getPopupPresenter() {
        return mPopupPresenter;
    }

    public Flow getFlow() {
        return mFlow;
    }

    public ActionBarOwner getActionBarOwner() {
        return mActionBarOwner;
    }

    /**
     * Empty by default, so a popup result does nothing unless a subclass overrides the matching
     * hook.
     */
    public void onPopupSuccess() {
    }

    public void onPopupCancel() {
    }

    public void onPopupLater() {
    }

    public RestClient getRestClient() {
        return mRestClient;
    }

    /**
     * Builds a fresh list on each call. It uses getView() for the context, so calling it with no
     * view attached fails on the null view.
     */
    public List<ActionBarOwner.MenuAction> getMenu() {
        Context context = getView().getContext();

        String me = context.getResources().getString( R.string.complete_screen_menu_me_text );
        String settings = context.getResources().getString( R.string.complete_screen_menu_settings_text );
        String info = context.getResources().getString( R.string.complete_screen_menu_info_text );

        List<ActionBarOwner.MenuAction> menu = new ArrayList<>();

        // Only the "me" entry may sit in the bar, if there is room. Settings and info use
        // SHOW_AS_ACTION_NEVER and always go to the overflow menu.
        menu.add( new ActionBarOwner.MenuAction( me, R.drawable.ic_me, new Action0() {
            @Override
            public void call() {
                // Each tap pushes a new screen instance onto the Flow history.
                getFlow().goTo( new MyProgressScreen() );
            }
        }, MenuItem.SHOW_AS_ACTION_IF_ROOM ) );

        menu.add( new ActionBarOwner.MenuAction( settings , R.drawable.ic_settings, new Action0() {
            @Override
            public void call() {
                getFlow().goTo( new SettingsScreen() );
            }
        }, MenuItem.SHOW_AS_ACTION_NEVER ) );

        menu.add( new ActionBarOwner.MenuAction( info, R.drawable.ic_info, new Action0() {
            @Override
            public void call() {
                getFlow().goTo( new InformationScreen() );
            }
        }, MenuItem.SHOW_AS_ACTION_NEVER ) );

        return menu;
    }

    /**
     * Tablet variant with the same three destinations. Every label is tinted and every entry asks
     * to appear in the bar with its text.
     */
    public List<ActionBarOwner.MenuAction> getTabletMenu() {
        Context context = getView().getContext();

        String me = context.getResources().getString( R.string.complete_screen_menu_me_text );
        String settings = context.getResources().getString( R.string.complete_screen_menu_settings_text );
        String info = context.getResources().getString( R.string.complete_screen_menu_info_text );

        Spannable newMe = new SpannableString( me );
        // The span runs from 0 to length(), so the colour covers the whole label.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the colour.
        newMe.setSpan( new ForegroundColorSpan( 0xFF6BCAED ), 0, newMe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        Spannable newSettings = new SpannableString( settings );
        newSettings.setSpan( new ForegroundColorSpan( 0xFF6BCAED ), 0, newSettings.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        Spannable newInfo = new SpannableString( info );
        newInfo.setSpan( new ForegroundColorSpan( 0xFF6BCAED ), 0, newInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        List<ActionBarOwner.MenuAction> menu = new ArrayList<>();

        // Uses the ic_me_ drawable, not the ic_me used in the phone menu.
        menu.add( new ActionBarOwner.MenuAction( newMe, R.drawable.ic_me_, new Action0() {
            @Override
            public void call() {
                getFlow().goTo( new MyProgressScreen() );
            }
        }, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT ) );

        menu.add( new ActionBarOwner.MenuAction( newSettings, R.drawable.ic_settings, new Action0() {
            @Override
            public void call() {
                getFlow().goTo( new SettingsScreen() );
            }
        }, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT ) );

        menu.add( new ActionBarOwner.MenuAction( newInfo, R.drawable.ic_info, new Action0() {
            @Override
            public void call() {
                getFlow().goTo( new InformationScreen() );
            }
        }, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT ) );

        return menu;
    }

}
