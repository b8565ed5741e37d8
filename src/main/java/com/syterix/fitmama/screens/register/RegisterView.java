/*
 * A registration form view that validates four text fields, then runs a chain of server calls: a
 * registration init request, the registration itself, authentication, a profile fetch and a
 * subscription lookup, ending on the body-area selection screen. Mortar injection in the
 * constructor supplies the presenters. ButterKnife binds the widgets in onFinishInflate, where the
 * view also attaches itself to its presenter and popup presenter, and it releases both on detach.
 * Errors at any stage go through three popup methods that post to the UI thread. The error hint
 * colour marks the offending fields until the user types in them again.
 */
package com.syterix.fitmama.screens.register;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.RestParams;
import com.syterix.fitmama.data.api.response.ResponseAuth;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseRegInit;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.login.LoginScreen;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.MyTextWatcher;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import java.io.IOException;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;

import timber.log.Timber;

/**
 * ShowPopup is implemented by the three show methods at the end, which the observers in register()
 * call when requests fail.
 */
public class RegisterView extends FrameLayout implements ShowPopup {

    /**
     * Filled by Mortar.inject in the constructor through the members-injection adapter. mPresenter
     * drives this screen; mLoginPresenter is used only for the mFbRegisterButton click.
     */
    @Inject RegisterScreen.Presenter mPresenter;
    @Inject LoginScreen.Presenter mLoginPresenter;
    /**
     * Created once in the constructor and handed to the popup presenter on inflate. The same
     * instance is dropped again on detach.
     */
    private WarningPopup mPopup;
    @InjectView(R.id.bhm_register_view_entry_button)
    Button mRegisterButton;

    @InjectView(R.id.bhm_facebook_view_entry_button)
    Button mFbRegisterButton;

    @InjectView(R.id.bhm_register_view_name_edittext)
    EditText mNameEditText;

    @InjectView(R.id.bhm_register_view_email_edittext)
    EditText mEmailEditText;

    @InjectView(R.id.bhm_register_view_password_edittext)
    EditText mPasswordEditText;

    @InjectView(R.id.bhm_register_view_password_confirm_edittext)
    EditText mPasswordConfirmEditText;

    @InjectView(R.id.bhm_login_view_top_text_with_skip_btn)
    TextView mTopSkipText;

    /**
     * Assigned inside observer callbacks, so they stay null until those requests actually start;
     * onDetachedFromWindow checks for null before unsubscribing.
     */
    private Subscription mRegisterSubscription;
    private Subscription mAuthSubscription;

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection has to happen here, before onFinishInflate, which uses mPresenter straight
        // away.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Widgets must be bound first, because the listeners below and the hint colour changes use
        // these fields.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        String actionBarTitle = getContext().getResources().getString(
                R.string.register_screen_actionbar_title_text);
        ActionBarOwner.Config actionBarConfig =
                new ActionBarOwner.Config(true, true, false, 0, actionBarTitle, null);
        mPresenter.getActionBarOwner().setConfig(actionBarConfig);
        // Typing in a field puts only that field's hint back to the normal colour, undoing the
        // error colour that register() may have set on it.
        mNameEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, true, false, false, false);
            }
        });
        mEmailEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, true, false, false);
            }
        });
        mPasswordEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, false, true, false);
            }
        });
        mPasswordEditText.setTypeface(Typeface.DEFAULT);
        mPasswordConfirmEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, false, false, true);
            }
        });
        mPasswordConfirmEditText.setTypeface(Typeface.DEFAULT);
        // Pressing Done on the keyboard in the last field submits just like the button. Any other
        // action returns false, so the default editor handling still runs.
        mPasswordConfirmEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    register();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilt from the current text on every attach. Characters 0 to 3 get a click handler
        // that skips to the body-area screen, plus the reference colour. The text must hold at
        // least four characters, or setSpan throws IndexOutOfBoundsException.
        SpannableString spanString = new SpannableString(mTopSkipText.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mPresenter.goToSelectBodyAreaScreen();
            }
        };
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(
                getResources().getColor(R.color.style_reference_text_color));
        spanString.setSpan(clickableSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(fcsRed, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTopSkipText.setText(spanString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would not react.
        mTopSkipText.setMovementMethod(LinkMovementMethod.getInstance());

        // This button goes through the login presenter rather than mPresenter, and the listener is
        // set anew on each attach.
        mFbRegisterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoginPresenter.register();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the registration and authentication requests so their callbacks no longer touch
        // this view after it leaves the window.
        if(mRegisterSubscription != null) {
            mRegisterSubscription.unsubscribe();
        }
        if(mAuthSubscription != null) {
            mAuthSubscription.unsubscribe();
        }
        // Releases the popup and then the view, matching the take calls made in onFinishInflate.
        mPresenter.getPopupPresenter().dropView(mPopup);
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Each flag selects one field, so one call can recolour any subset. The colour is a resource
     * id, resolved on every call.
     */
    private void changeHintColor(int color, boolean isNameField, boolean
            isEmailField, boolean isPassField, boolean isConfPassField) {
        if(isNameField) {
            mNameEditText.setHintTextColor(getResources().getColor(color));
        }
        if(isEmailField) {
            mEmailEditText.setHintTextColor(getResources().getColor(color));
        }
        if(isPassField) {
            mPasswordEditText.setHintTextColor(getResources().getColor(color));
        }
        if(isConfPassField) {
            mPasswordConfirmEditText.setHintTextColor(getResources().getColor(color));
        }
    }

    /**
     * Runs on a button click and on the keyboard's Done action. Empty checks come first, then the
     * match and length checks. Only input that passes all of them reaches the network.
     */
    @OnClick(R.id.bhm_register_view_entry_button)
    public void register() {
        final String name = mNameEditText.getText().toString();
        final String email = mEmailEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();
        final String confPassword = mPasswordConfirmEditText.getText().toString();
        // If exactly one field is blank, its own message shows and only its hint is marked; two or
        // more blank fields fall through to the final else. Example: with name and email both
        // blank, the all-empty message shows and all four hints are marked.
        if (Strings.isBlank(name) || Strings.isBlank(email) || Strings.isBlank(password)
                || Strings.isBlank(confPassword)) {
            if (Strings.isBlank(name) && !Strings.isBlank(email)
                    && !Strings.isBlank(password) && !Strings.isBlank(confPassword)) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.name_empty_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        true, false, false, false);
            } else if (!Strings.isBlank(name) && Strings.isBlank(email)
                    && !Strings.isBlank(password) && !Strings.isBlank(confPassword)) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.email_empty_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        false, true, false, false);
            } else if (!Strings.isBlank(name) && !Strings.isBlank(email)
                    && Strings.isBlank(password) && !Strings.isBlank(confPassword)) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.password_empty_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        false, false, true, false);
            } else if (!Strings.isBlank(name) && !Strings.isBlank(email)
                    && !Strings.isBlank(password) && Strings.isBlank(confPassword)) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.confirm_password_empty_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        false, false, false, true);
            } else {
                showErrorWithMessage(null, getResources().getString(
                        R.string.all_empty_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        true, true, true, true);
            }
        } else {
            // The checks stop at the first hit, so a mismatch wins over length. Example: password
            // "abc12" with confirmation "abc13" reports the mismatch, not the short length.
            if (!password.equals(confPassword)) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.confirm_password_does_not_match_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        true, true, true, true);
            } else if (password.length() > 20) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.password_long_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        false, false, true, false);
            } else if (name.length() > 20) {
                showErrorWithMessage(null, getResources().getString(
                        R.string.name_long_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        true, false, false, false);
            } else if (password.length() < 6) {

                // Example: "abc" confirmed as "abc" passes the match check and the upper bounds,
                // then stops here with length 3.
                showErrorWithMessage(null, getResources().getString(
                        R.string.confirm_password_does_short_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        true, true, true, true);
            } else {
                // First request. Its result carries the token and buf that the real registration
                // call needs, so that call starts only in onNext.
                mPresenter.registerNew(new EndlessObserver<ResponseRegInit>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable is treated as a RetrofitError: a network failure shows the
                        // connection popup, and anything else shows the server popup.
                        if (((RetrofitError) throwable).isNetworkError()) {
                            showInternetConnectionError();
                        } else {
                            showServerError();
                        }
                    }

                    @Override
                    public void onNext(ResponseRegInit responseRegInit) {
                        // The buf goes through CipherBufTools, and the result is sent together
                        // with the init token. Name, email and both passwords come from the final
                        // locals read at the start of register().
                        String encrypted = CipherBufTools.decryptAndEncryptMessage(responseRegInit.getBuf());

                        // Stored so that onDetachedFromWindow can cancel it.
                        mRegisterSubscription = mPresenter.getRestClient().registerNew(name,
                                email, password, confPassword, responseRegInit.getToken(),
                                encrypted, new EndlessObserver<String>() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        // The outcome is decided here rather than in onNext. The
                                        // status of the error response chooses between logging in,
                                        // showing the server's message, or the generic server
                                        // error.
                                        Response r = ((RetrofitError) throwable).getResponse();
                                        // The body is logged only when a response with a body
                                        // exists; a failure to read it is printed and does not
                                        // stop the status handling below.
                                        if (r != null && r.getBody() != null) {
                                            try {
                                                Timber.i(Strings.getBodyStringFromResponse(r));
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Without a response there is no status to check. The
                                        // method reports a network or server failure and returns
                                        // before the status checks, which would dereference r.
                                        if (r == null) {
                                            if (((RetrofitError) throwable).isNetworkError()) {
                                                showInternetConnectionError();
                                            } else {
                                                showServerError();
                                            }
                                            return;
                                        }
                                        Timber.i(String.valueOf(r.getStatus()));
                                        // 201 means the account was created; log in with the new credentials
                                        if (r.getStatus() == RestParams.REGISTER_CODE_CREATED) {
                                            // Logs in with the email and password just typed. The
                                            // result is stored so that a detach can cancel it.
                                            mAuthSubscription = mPresenter.getRestClient().authenticate(email,
                                                    password, new EndlessObserver<ResponseAuth>() {
                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            if (((RetrofitError) throwable).isNetworkError()) {
                                                                showInternetConnectionError();
                                                            } else {
                                                                showServerError();
                                                            }
                                                        }

                                                        @Override
                                                        public void onNext(final ResponseAuth responseAuth) {
                                                            // Both branches store a local profile holding the
                                                            // auth token. The error branch uses the form's name
                                                            // and email, navigates at once and skips the
                                                            // subscription lookup.
                                                            mPresenter.getProfile(new EndlessObserver<Profile>() {
                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    Timber.i(String.format("%s", e.toString()));
                                                                    mPresenter.addProfile(new Profile(name, email,
                                                                            false, "", responseAuth.getToken(), "", 0L));
                                                                    mPresenter.goToSelectBodyAreaScreen();
                                                                }

                                                                @Override
                                                                public void onNext(Profile profile) {
                                                                    // A non-null server profile supplies first_name,
                                                                    // email and send_emails. A null profile falls back
                                                                    // to the typed name and email, with send_emails
                                                                    // false.
                                                                    if (profile != null) {
                                                                        Timber.i(String.format("%s", profile.first_name));
                                                                        mPresenter.addProfile(new Profile(profile.first_name,
                                                                                profile.email, profile.send_emails, "",
                                                                                responseAuth.getToken(), "", 0L));
                                                                    } else {
                                                                        mPresenter.addProfile(new Profile(name, email,
                                                                                false, "", responseAuth.getToken(), "", 0L));
                                                                    }
                                                                    // The token is sent as "Token <token>"; token abc
                                                                    // gives "Token abc". Navigation waits for this
                                                                    // reply, so when info is present the stored end time
                                                                    // is updated before the screen changes.
                                                                    mPresenter.getSubscribeInfo(String
                                                                                    .format("Token %s", responseAuth.
                                                                                    getToken()),
                                                                            new EndnextObserver<ResponseSubscriptionInfo>() {
                                                                                @Override
                                                                                public void onNext(ResponseSubscriptionInfo responseSubscriptionInfo) {
                                                                                    if (responseSubscriptionInfo != null) {
                                                                                        mPresenter.updateTimeStamp(responseSubscriptionInfo.getEndTime());
                                                                                    }
                                                                                    mPresenter.goToSelectBodyAreaScreen();
                                                                                }
                                                                            });
                                                                }
                                                            });
                                                        }
                                                    });
                                        } else if (r.getStatus() == RestParams.CODE_BAD_REQUEST) {
                                            // The body is read only for status 400. Email errors take
                                            // precedence over the general detail, and only the first
                                            // email message is shown; without either, the server
                                            // error shows.
                                            ResponseDetails responseDetails = (ResponseDetails) ((RetrofitError)
                                                    throwable).getBodyAs(ResponseDetails.class);
                                            if (responseDetails != null && responseDetails.getEmail() != null) {
                                                showErrorWithMessage("Registration Failed",
                                                        responseDetails.getEmail().get(0));
                                            } else if (responseDetails != null && responseDetails.getDetail() != null) {
                                                showErrorWithMessage("Registration Failed",
                                                        responseDetails.getDetail());
                                            } else {
                                                showServerError();
                                            }
                                        } else {
                                            // Any status other than the two handled above ends
                                            // with the generic server error.
                                            showServerError();
                                        }
                                    }

                                    @Override
                                    public void onNext(String s) {
                                    }
                                });
                    }
                });
            }
        }
    }

    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // post queues the popup on the view's UI thread, whichever thread the observer callback
        // calls this from.
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(
                        getResources().getString(R.string.register_error_title),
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
                mPresenter.getPopupPresenter().show(new PopupData(
                        getResources().getString(R.string.register_error_title),
                        getResources().getString(R.string.server_error_message)));
            }
        });
    }

    @Override
    public void showErrorWithMessage(final String title, final String message) {
        Timber.i(message);
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(title == null ?
                        getResources().getString(R.string.register_error_title) : title
                        , message));
            }
        });
    }
}
