/*
 * Implements the second password-recovery step as a scrolling form with a PIN field and two
 * password fields. onFinishInflate binds the widgets, attaches this view and its WarningPopup to
 * the presenter, sets the action bar and installs watchers that restore hint colors as the user
 * types. restorePass checks the three fields locally, then chains asynchronous calls:
 * resetPinPass, pwdPinReset, login, getProfile, addProfile, getSubscribeInfo and finally
 * navigation. Every error path ends in a ShowPopup method, which posts the popup onto the UI
 * thread. onDetachedFromWindow cancels the stored reset subscription and detaches both views from
 * the presenter.
 */
package com.syterix.fitmama.screens.forgotStep2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.response.ResponseAuth;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.MyTextWatcher;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;

import timber.log.Timber;

public class ForgotStep2View extends ScrollView implements ShowPopup {

    /**
     * Set by Mortar.inject in the constructor, so it is already assigned when onFinishInflate uses
     * it.
     */
    @Inject
    ForgotStep2Screen.Presenter mPresenter;

    /**
     * The four widget fields are assigned by ButterKnife.inject in onFinishInflate and are null
     * before that.
     */
    @InjectView(R.id.bhm_forgot_step2_view_reset_button)
    Button mResetButton;

    @InjectView(R.id.bhm_forgot_step2_view_pin_edittext)
    EditText mPinEditText;

    @InjectView(R.id.bhm_forgot_step2_view_password_edittext)
    EditText mPasswordEditText;

    @InjectView(R.id.bhm_forgot_step2_view_confirm_password_edittext)
    EditText mConfirmPasswordEditText;

    /**
     * Created in the constructor and attached to the presenter's popup presenter, which shows each
     * PopupData in it.
     */
    private WarningPopup mPopup;
    /**
     * Holds only the pwdPinReset subscription; resetPinPass, login and the profile calls are not
     * stored, so detaching can cancel only this step.
     */
    private Subscription mResetPassSubscription;

    /**
     * Injecting first ensures the presenter exists before inflation finishes. The popup is built
     * here so onFinishInflate can attach it.
     */
    public ForgotStep2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Must come before the listeners below, which dereference the EditText fields.
        ButterKnife.inject(this);
        // These attachments are undone in onDetachedFromWindow, so each takeView has a matching
        // dropView.
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);

        String actionbarTitle = getContext().getResources().
                getString(R.string.forgot_screen_actionbar_title_text);
        ActionBarOwner.Config config = new ActionBarOwner.Config(true, true, false, 0,
                actionbarTitle, null);
        mPresenter.getActionBarOwner().setConfig(config);

        // Each watcher restores the normal hint color for its own field only, undoing the error
        // color that restorePass sets. For example, typing in the PIN field after an all-empty
        // submit turns the PIN hint back to normal while both password hints stay in the error
        // color.
        mPinEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, true, false, false);
            }
        });

        mPasswordEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, true, false);
            }
        });

        mConfirmPasswordEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, false, true);
            }
        });
        // Pressing Done in the last field submits exactly as the reset button does. Returning
        // false for any other action leaves that action to the default handling.
        mConfirmPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    restorePass();
                    isHandled = true;
                }
                return isHandled;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Still null if no attempt has reached the pwdPinReset call.
        if (mResetPassSubscription != null) {
            // Unsubscribing stops the pwdPinReset callbacks, and with them the login and profile
            // chain they would start, from acting on a detached view.
            mResetPassSubscription.unsubscribe();
        }
        // Both drops run before super, so the presenter stops referencing this view and its popup
        // as it leaves the window.
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        super.onDetachedFromWindow();
    }

    /**
     * The color resource is resolved separately for each field, and each flag chooses whether that
     * field's hint gets it, so callers can color any subset of the three.
     */
    private void changeHintColor(int resourceIdColor, boolean pin, boolean pass,
                                 boolean confPass) {
        if (pin) {
            mPinEditText.setHintTextColor(getResources().getColor(resourceIdColor));
        }
        if (pass) {
            mPasswordEditText.setHintTextColor(getResources().getColor(resourceIdColor));
        }
        if (confPass) {
            mConfirmPasswordEditText.setHintTextColor(getResources().getColor(resourceIdColor));
        }
    }

    @OnClick(R.id.bhm_forgot_step2_view_reset_button)
    public void restorePass() {
        // The values are captured in finals so the nested observers can still read them when their
        // responses arrive, even if the fields have changed.
        final String pinString = mPinEditText.getText().toString();
        final String newPasswordString = mPasswordEditText.getText().toString();
        final String confirmPasswordString = mConfirmPasswordEditText.getText().toString();
        // The checks run in order: if all three are filled, the passwords are compared and the
        // request starts. Otherwise, if exactly one field is blank, that field gets its own
        // message. Two or three blanks fall to the final branch. For example, PIN "1234" with both
        // passwords blank shows the all-empty message and turns all three hints to the error
        // color.
        if (!Strings.isBlank(pinString) && !Strings.isBlank(newPasswordString)
                && !Strings.isBlank(confirmPasswordString)) {
            // A mismatch such as "abc" against "abd" shows the mismatch popup, marks all three
            // hints and sends no request.
            if (!newPasswordString.equals(confirmPasswordString)) {
                showErrorWithMessage(null, getResources().
                        getString(R.string.confirm_password_does_not_match_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color,
                        true, true, true);
            } else {
                // The first request produces a ResponseRegToken whose token and buf feed the
                // actual reset call.
                mPresenter.resetPinPass(new EndlessObserver<ResponseRegToken>() {
                    @Override
                    public void onError(Throwable e) {
                        // Network failures get the connection popup; every other error gets the
                        // generic server popup.
                        if (((RetrofitError) e).isNetworkError()) {
                            showInternetConnectionError();
                        } else {
                            showServerError();
                        }
                    }

                    @Override
                    public void onNext(ResponseRegToken responseRegToken) {
                        // The buf from the first response goes through CipherBufTools, and its
                        // result, not the raw buf, is sent with pwdPinReset.
                        String newBuf = CipherBufTools.
                                decryptAndEncryptMessage(responseRegToken.getBuf());
                        // This subscription is the one stored for cancellation when the view
                        // detaches.
                        mResetPassSubscription = mPresenter.getRestClient().
                                pwdPinReset(pinString, newPasswordString, confirmPasswordString,
                                        responseRegToken.getToken(), newBuf, new EndlessObserver<ResponseDetails>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                // The HTTP status is logged only when the error
                                                // carries a response.
                                                Response response = ((RetrofitError) e).getResponse();
                                                if (response != null) {
                                                    Timber.i(String.valueOf(response.getStatus()));
                                                }
                                                // The error body is read as ResponseDetails. If it
                                                // carries PIN messages, the first one is shown, and
                                                // that takes precedence over the network or server
                                                // classification.
                                                ResponseDetails responseDetails = (ResponseDetails)
                                                        ((RetrofitError) e).getBodyAs(ResponseDetails.class);
                                                if (responseDetails != null && responseDetails.getPin() != null) {
                                                    showErrorWithMessage(null,
                                                            responseDetails.getPin().get(0));
                                                } else if (((RetrofitError) e).isNetworkError()) {
                                                    showInternetConnectionError();
                                                } else {
                                                    showServerError();
                                                }
                                            }

                                            @Override
                                            public void onNext(ResponseDetails responseDetails) {
                                                // After a successful reset, the flow logs in with
                                                // the presenter's stored email and the new password,
                                                // so the user continues without a separate sign-in.
                                                Timber.i(responseDetails.getDetail());
                                                mPresenter.login(mPresenter.getEmail(), newPasswordString,
                                                        new EndlessObserver<ResponseAuth>() {
                                                            @Override
                                                            public void onError(Throwable e) {
                                                                // Same network-versus-server split as the first
                                                                // request, applied to a login failure.
                                                                if (((RetrofitError) e).isNetworkError()) {
                                                                    showInternetConnectionError();
                                                                } else {
                                                                    showServerError();
                                                                }
                                                            }

                                                            @Override
                                                            public void onNext(final ResponseAuth responseAuth) {
                                                                // Both outcomes of the profile fetch store a Profile
                                                                // carrying the auth token and then fetch
                                                                // subscription info. Only the stored name, email and
                                                                // email flag differ between them.
                                                                mPresenter.getProfile(
                                                                        new EndlessObserver<Profile>() {
                                                                            @Override
                                                                            public void onError(Throwable e) {
                                                                                Timber.i(String.
                                                                                        format("%s", e.toString()));
                                                                                // On failure, the profile is stored with an empty
                                                                                // name, the presenter's email and false for the
                                                                                // email flag.
                                                                                mPresenter.addProfile(new Profile("",
                                                                                        mPresenter.getEmail(),
                                                                                        false, "",
                                                                                        responseAuth.getToken(),
                                                                                        "", 0));
                                                                                // The token is passed as the string "Token "
                                                                                // followed by its value. For example, token abc123
                                                                                // becomes "Token abc123".
                                                                                mPresenter.getSubscribeInfo(String.format("Token %s", responseAuth.getToken()),
                                                                                        new EndnextObserver<ResponseSubscriptionInfo>() {
                                                                                            @Override
                                                                                            public void onNext(ResponseSubscriptionInfo response) {
                                                                                                // A null response skips the timestamp update but
                                                                                                // still navigates to the body-area selection screen.
                                                                                                if (response != null) {
                                                                                                    mPresenter.updateTimeStamp(response.getEndTime());
                                                                                                }
                                                                                                mPresenter.goToSelectBodyAreaScreen();
                                                                                            }
                                                                                        });
                                                                            }

                                                                            @Override
                                                                            public void onNext(Profile profile) {
                                                                                Timber.i(String.
                                                                                        format("%s", profile.first_name));

                                                                                // On success, the stored profile keeps the server's
                                                                                // first name, email and send_emails value. The
                                                                                // remaining string fields stay empty and the number
                                                                                // stays 0, as in the failure branch.
                                                                                mPresenter.addProfile(new Profile(profile.first_name,
                                                                                        profile.email,
                                                                                        profile.send_emails,
                                                                                        "",
                                                                                        responseAuth.getToken(),
                                                                                        "", 0));


                                                                                // Same continuation as the failure branch: fetch
                                                                                // subscription info, update the timestamp if
                                                                                // present, then navigate.
                                                                                mPresenter.getSubscribeInfo(String.format("Token %s", responseAuth.getToken()),
                                                                                        new EndnextObserver<ResponseSubscriptionInfo>() {
                                                                                            @Override
                                                                                            public void onNext(ResponseSubscriptionInfo response) {
                                                                                                if (response != null) {
                                                                                                    mPresenter.updateTimeStamp(response.getEndTime());
                                                                                                }
                                                                                                mPresenter.goToSelectBodyAreaScreen();
                                                                                            }
                                                                                        });
                                                                            }
                                                                        });
                                                            }
                                                        });
                                            }
                                        });
                    }
                });
            }
        } else if (Strings.isBlank(pinString) && !Strings.isBlank(newPasswordString)
                && !Strings.isBlank(confirmPasswordString)) {
            // Only the PIN is blank, so only its hint is marked.
            showErrorWithMessage(null, getResources().
                    getString(R.string.pin_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color,
                    true, false, false);
        } else if (Strings.isBlank(newPasswordString) && !Strings.isBlank(pinString)
                && !Strings.isBlank(confirmPasswordString)) {
            // Only the new password is blank.
            showErrorWithMessage(null, getResources().
                    getString(R.string.password_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color,
                    false, true, false);
        } else if (Strings.isBlank(confirmPasswordString) && !Strings.isBlank(newPasswordString)
                && !Strings.isBlank(pinString)) {
            // Only the confirmation is blank.
            showErrorWithMessage(null, getResources().
                    getString(R.string.confirm_password_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color,
                    false, false, true);
        } else {
            // Reached when two or three fields are blank; every hint is marked, including any
            // filled field.
            showErrorWithMessage(null, getResources().
                    getString(R.string.all_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color,
                    true, true, true);
        }
    }

    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().
                getString(R.string.internet_connection_error_message));
        // Observers may call this off the UI thread, so the popup is shown through post, which
        // runs the Runnable on the view's UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().
                        getString(R.string.recovery_error_title),
                        getResources().
                                getString(R.string.internet_connection_error_message)));
            }
        });
    }

    @Override
    public void showServerError() {
        Timber.i(getResources().
                getString(R.string.server_error_message));
        // Posted for the same reason as the connection error. Both use the recovery title.
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().
                        getString(R.string.recovery_error_title), getResources().
                        getString(R.string.server_error_message)));
            }
        });
    }

    @Override
    public void showErrorWithMessage(final String errorTitle, final String errorMessage) {
        Timber.i(errorMessage);
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(errorTitle == null ?
                        getResources().getString(R.string.recovery_error_title) : errorTitle,
                        errorMessage));
            }
        });
    }
}
