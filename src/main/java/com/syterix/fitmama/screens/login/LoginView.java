/*
 * Login screen view: it validates the email and password the user types, sends them through the
 * presenter, and on success stores a profile, refreshes subscription state and moves to the
 * body-area selection screen. The constructor gets dependencies from Mortar. onFinishInflate binds
 * views and hands this view and its popup to the presenter, onAttachedToWindow wires spans, tabs
 * and listeners, and onDetachedFromWindow drops both views again. Email and Facebook logins run as
 * chained observers: auth token, then profile lookup, then subscription info. Each error path ends
 * in a popup posted to the UI thread, which also hides the wait layout.
 */
package com.syterix.fitmama.screens.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.DataService;
import com.syterix.fitmama.data.api.RestParams;
import com.syterix.fitmama.data.api.response.ResponseAuth;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.social.core.SocialNetworksData;
import com.syterix.fitmama.utils.MyTextWatcher;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import java.util.Calendar;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;

import timber.log.Timber;

public class LoginView extends FrameLayout implements ShowPopup {

    /**
     * Tab tags; the tab-change listener compares against TID_REGISTER to choose the flipper page.
     */
    private static final String TID_LOGIN = "LOG IN";
    private static final String TID_REGISTER = "REGISTER";

    @Inject
    LoginScreen.Presenter mPresenter;
    @Inject
    DataService mDataService;
    @Inject
    Application mApplication;

    @InjectView(R.id.bhm_facebook_view_entry_button)
    Button mFacebookButton;

    @InjectView(R.id.bhm_login_view_entry_button)
    Button mLoginButton;

    @InjectView(R.id.bhm_login_view_email_edittext)
    EditText mEmailEditText;

    @InjectView(R.id.bhm_login_view_password_edittext)
    EditText mPasswordEditText;

    @InjectView(R.id.bhm_login_view_forgotten_password_textview)
    TextView mForgottenPasswordTextView;

    @InjectView(R.id.bhm_login_view_top_text_with_skip_btn)
    TextView mTopSkipText;

    @InjectView(R.id.bhm_wait_screen_progressbar)
    View mWaitLayout;

    @InjectView(R.id.bhm_login_screen_view_flipper)
    ViewFlipper mViewFlipper;

    /**
     * Assigned only inside the email-login subscription callback, so it stays null until a login
     * returns subscription data.
     */
    SharedPreferences mSharedPreferences;

    /**
     * File name and key for the subscription flag written after an email login.
     */
    private static final String SP_IS_SUBSCRIBE = "sp_is_subscribe";
    private static final String SP_NAME = "init_sp";

    /**
     * Created per view and handed to the presenter's popup presenter between onFinishInflate and
     * onDetachedFromWindow.
     */
    private WarningPopup mPopup;

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Mortar fills the @Inject fields here, before onFinishInflate, which already needs
        // mPresenter.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound before takeView, so the fields are set by the time the presenter holds
        // this view.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        String title = getContext().getResources().getString(R.string.login_screen_login_button_text);
        // initTabs, run later from onAttachedToWindow, looks up its tab host inside the action
        // bar's custom view.
        ActionBarOwner.Config config = new ActionBarOwner.Config(true, true, true,
                R.layout.bhm_login_register_customview_actionbar_layout, title, null);
        mPresenter.getActionBarOwner().setConfig(config);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The span is built from the current text; setSpan over 0..4 needs at least four
        // characters, or SpannableString throws.
        SpannableString ss = new SpannableString(mTopSkipText.getText());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mPresenter.goToSelectBodyAreaScreen();
            }
        };

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.style_reference_text_color));

        // the first four characters act as a colored "skip" link
        ss.setSpan(clickableSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTopSkipText.setText(ss);
        // LinkMovementMethod is what makes the clickable span respond to taps.
        mTopSkipText.setMovementMethod(LinkMovementMethod.getInstance());

        initTabs();

        // The wait overlay starts hidden and is shown only by login().
        hideWaitLayout(true);

        // The Facebook button calls the presenter's register(), not requestLoginFb.
        mFacebookButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.register();

            }
        });

        // Typing in a field restores that field's normal hint color, undoing the error color
        // login() may have set.
        mEmailEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, true, false);
            }
        });
        mPasswordEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, true);
            }
        });
        mPasswordEditText.setTypeface(Typeface.DEFAULT);

        mForgottenPasswordTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToForgottenPasswordScreen();
            }
        });

        mPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // the keyboard's "done" action submits the login
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });

    }

    @SuppressWarnings("AccessStaticViaInstance")
    private void initTabs() {
        // The tab host lives in the action bar's custom view, not in this layout.
        TabHost tabHost = (TabHost) mPresenter.getActionBarOwner().getCustomView()
                .findViewById(R.id.bhm_login_register_customview_actionbar_tabhost);
        // setup() must run before addTab for a TabHost found by id.
        tabHost.setup();

        // Register is added first, so it is tab index 0 and matches flipper child 0; login is
        // index 1.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(TID_REGISTER);
        tabSpec.setContent(R.id.bhm_login_customview_actionbar_tabhost_tab1);
        tabSpec.setIndicator(getContext().getResources().getString(R.string.login_screen_actionbar_register_tab_text));
        tabHost.addTab(tabSpec);

        tabSpec = tabHost.newTabSpec(TID_LOGIN);
        tabSpec.setContent(R.id.bhm_login_customview_actionbar_tabhost_tab2);
        tabSpec.setIndicator(getContext().getResources().getString(R.string.login_screen_actionbar_login_tab_text));
        tabHost.addTab(tabSpec);

        // Child indexes follow the addTab order above.
        TextView tabTitle1 = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tabTitle1.setTextSize(getResources().getInteger(R.integer.tab_text_size));
        TextView tabTitle2 = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tabTitle2.setTextSize(getResources().getInteger(R.integer.tab_text_size));

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Any tag other than TID_REGISTER, so TID_LOGIN, shows flipper child 1.
                if (tabId.equals(TID_REGISTER)) {
                    mViewFlipper.setDisplayedChild(0);
                } else {
                    mViewFlipper.setDisplayedChild(1);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the same two views taken in onFinishInflate.
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.bhm_login_view_entry_button)
    public void login() {
        // The wait overlay is shown at once; each validation and error branch hides it again
        // through the show* methods.
        hideWaitLayout(false);
        final String email = mEmailEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();

        if (Strings.isBlank(email) && Strings.isBlank(password)) {
            showErrorWithMessage(null, getResources().getString(R.string.all_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, true, true);
        } else {
            if (Strings.isBlank(email) && !Strings.isBlank(password)) {
                showErrorWithMessage(null, getResources().getString(R.string.email_empty_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color, true, false);
            } else {
                if (!Strings.isBlank(email) && Strings.isBlank(password)) {
                    showErrorWithMessage(null, getResources().getString(R.string.password_empty_field_error_message));
                    changeHintColor(R.color.style_edittext_hint_error_text_color, false, true);
                } else {
                    if (password.length() > 20) {
                        showErrorWithMessage(null, getResources().getString(R.string.password_long_field_error_message));
                        changeHintColor(R.color.style_edittext_hint_error_text_color, false, true);
                    } else {
                        // The request chains three steps: auth token, stored profile lookup, then
                        // subscription info fetched with the token.
                        mPresenter.login(email, password, new EndlessObserver<ResponseAuth>() {
                            @Override
                            public void onError(Throwable throwable) {
                                // The throwable is treated as a RetrofitError; a network failure
                                // is checked before any HTTP status.
                                final Response response = ((RetrofitError) throwable).getResponse();

                                if (((RetrofitError) throwable).isNetworkError()) {
                                    showInternetConnectionError();
                                } else if (response != null && response.getStatus() == RestParams.CODE_BAD_REQUEST) {
                                    // On a 400 the body is parsed as ResponseAuth and only the
                                    // first non-field error is shown; without one, the generic
                                    // server error appears.
                                    ResponseAuth authError = (ResponseAuth) ((RetrofitError) throwable).getBodyAs(ResponseAuth.class);
                                    Timber.i("4. " + String.valueOf(response.getStatus()));
                                    if (authError != null && authError.getNonFieldErrors() != null) {
                                        showErrorWithMessage(null, authError.getNonFieldErrors().get(0));
                                    } else {
                                        showServerError();
                                    }
                                } else {
                                    showServerError();
                                }
                            }

                            @Override
                            public void onNext(final ResponseAuth responseAuth) {
                                Timber.i("5. Server token received");
                                mPresenter.getProfile(new EndnextObserver<Profile>() {
                                    @Override
                                    public void onNext(Profile profile) {
                                        // With no stored profile, a new one holds just the email
                                        // and token; otherwise name, email and send_emails are
                                        // kept and the token is replaced.
                                        if (profile == null) {
                                            Timber.i(String.format("2. Create profile!"));
                                            mPresenter.addProfile(new Profile("", email, false, "", responseAuth.getToken(), "", 0));
                                        } else {
                                            Timber.i(String.format("7. %s", profile.first_name));
                                            mPresenter.addProfile(new Profile(profile.first_name, profile.email, profile.send_emails,
                                                    "", responseAuth.getToken(), "", 0));
                                        }

                                        // The subscription request sends the header value "Token "
                                        // followed by the auth token.
                                        mPresenter.getSubscribeInfo(String.format("Token %s", responseAuth.getToken()), new EndnextObserver<ResponseSubscriptionInfo>() {
                                            @Override
                                            public void onNext(ResponseSubscriptionInfo data) {
                                                if (data != null){
                                                    // The end time goes both to the presenter and to
                                                    // DataService.
                                                    mPresenter.updateTimeStamp(data.getEndTime());

                                                    mSharedPreferences = mApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                                                    mDataService.updateTimeStamp(data.getEndTime());

                                                    Calendar currentDate = Calendar.getInstance();

                                                    Calendar subscriptionDate = Calendar.getInstance();
                                                    // getEndTime() is in seconds; multiplying by 1000L
                                                    // converts to milliseconds in long arithmetic, so an
                                                    // end time of 1,000 gives 1,000,000 ms.
                                                    subscriptionDate.setTimeInMillis(data.getEndTime()*1000L);

                                                    long subscriptionTime = subscriptionDate.getTimeInMillis() - currentDate.getTimeInMillis();

                                                    // Only a future end time writes true; a past or
                                                    // equal one writes nothing, so any flag written
                                                    // earlier stays as it was.
                                                    if(subscriptionTime > 0){
                                                        mSharedPreferences.edit().putBoolean(SP_IS_SUBSCRIBE, true).apply();
                                                    }

                                                }
                                                // Navigation happens even when data is null.
                                                mPresenter.goToSelectBodyAreaScreen();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }

                }
            }

        }
    }

    /**
     * Returns the Subscription from fbLogin so the caller holds the running request; data's uid
     * and email are sent with token and buf.
     */
    public Subscription requestLoginFb(final SocialNetworksData data, String token, String buf) {

        return mPresenter.getRestClient().fbLogin(data.uid, data.email,
                token, buf,
                new EndlessObserver<ResponseAuth>() {
                    @Override
                    public void onError(Throwable throwable) {
                        final Response response = ((RetrofitError) throwable).getResponse();
                        // Unlike login(), the 400 status is checked before the network-error flag.
                        if (response != null && response.getStatus() == RestParams.CODE_BAD_REQUEST) {
                            // The error body is read only for a 400.
                            ResponseAuth authError = (ResponseAuth) ((RetrofitError) throwable).getBodyAs(ResponseAuth.class);
                            Timber.i("0. " + String.valueOf(response.getStatus()));
                            // Email and non-field errors are checked separately, so both can post
                            // a popup.
                            if (authError != null && authError.getEmail() != null) {
                                showErrorWithMessage(null, authError.getEmail().get(0));
                            }
                            if (authError != null && authError.getNonFieldErrors() != null) {
                                showErrorWithMessage(null, authError.getNonFieldErrors().get(0));
                            }
                            // && binds tighter than ||, so a server error shows when no body was
                            // parsed, or when the body carried neither error list.
                            if (authError == null || authError.getEmail() == null && authError.getNonFieldErrors() == null) {
                                showServerError();
                            }
                        } else {
                            if (((RetrofitError) throwable).isNetworkError()) {
                                showInternetConnectionError();
                            } else {
                                showServerError();
                            }
                        }
                    }

                    @Override
                    public void onNext(final ResponseAuth responseAuth) {
                        Timber.i("1. Server token received");
                        mPresenter.getProfile(new EndnextObserver<Profile>() {
                            @Override
                            public void onNext(Profile profile) {
                                // Both branches pass data.email as the first two arguments and
                                // store data.uid; only send_emails is taken from a stored profile.
                                if (profile == null) {
                                    Timber.i(String.format("2. Create profile!"));
                                    mPresenter.addProfile(new Profile(data.email, data.email, false,
                                            responseAuth.getToken(), "", data.uid, 0));
                                } else {
                                    mPresenter.addProfile(new Profile(data.email, data.email, profile.send_emails,
                                            responseAuth.getToken(), "", data.uid, 0));
                                }

                                // Inside this callback, data is the subscription response and
                                // shadows the SocialNetworksData parameter; unlike login(), no
                                // SharedPreferences flag is written here.
                                mPresenter.getSubscribeInfo(String.format("Token %s", responseAuth.getToken()), new EndnextObserver<ResponseSubscriptionInfo>() {
                                    @Override
                                    public void onNext(ResponseSubscriptionInfo data) {
                                        if (data != null){
                                            mPresenter.updateTimeStamp(data.getEndTime());
                                        }
                                        mPresenter.goToSelectBodyAreaScreen();
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Each flag picks a field to recolor; with both false, nothing changes.
     */
    private void changeHintColor(int color, boolean isEmailEdit, boolean isPassEdit) {
        if (isEmailEdit) {
            mEmailEditText.setHintTextColor(getResources().getColor(color));
        }
        if (isPassEdit) {
            mPasswordEditText.setHintTextColor(getResources().getColor(color));
        }
    }

    public void hideWaitLayout(boolean hide) {
        // GONE also removes the overlay from layout, not just from sight.
        mWaitLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // post() runs the popup on the view's UI thread, so these methods can be called from
        // observer callbacks.
        post(new Runnable() {
            @Override
            public void run() {
                hideWaitLayout(true);
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.authorization_error_title),
                        getResources().getString(R.string.internet_connection_error_message)));
            }
        });
    }

    @Override
    public void showServerError() {
        Timber.i(getResources().getString(R.string.server_error_message));
        post(new Runnable() {
            @Override
            public void run() {
                hideWaitLayout(true);
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.authorization_error_title),
                        getResources().getString(R.string.server_error_message)));
            }
        });
    }

    @Override
    public void showErrorWithMessage(String title, final String message) {
        // title is not used; every popup uses the authorization error title.
        Timber.i(message);
        post(new Runnable() {
            @Override
            public void run() {
                hideWaitLayout(true);
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.authorization_error_title), message));
            }
        });
    }
}
