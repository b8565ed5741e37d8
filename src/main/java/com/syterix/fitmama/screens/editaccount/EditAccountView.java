/*
 * Implements the edit-account form: a name field, an email field and a save button, wired to
 * EditAccountScreen.Presenter. The constructor takes the presenter from the Mortar scope. After
 * inflation, the view binds its child views, attaches itself and its WarningPopup to the
 * presenter, sets the action bar and fills the fields from the stored profile. changeInfo checks
 * the two fields and, when both are filled and the name is short enough, chains three requests: a
 * registration token, the stored profile for its auth token, and the profile update. Each message
 * is shown through the presenter's popup presenter, posted to this view's thread, because some
 * callbacks arrive on the io thread.
 */
package com.syterix.fitmama.screens.editaccount;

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
import com.syterix.fitmama.data.api.RestParams;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.MyTextWatcher;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class EditAccountView extends ScrollView implements ShowPopup {
    @Inject
    EditAccountScreen.Presenter mPresenter;

    @InjectView(R.id.bhm_account_name_edittext)
    EditText mNameEditText;
    @InjectView(R.id.bhm_account_email_edittext)
    EditText mEmailEditText;
    @InjectView(R.id.bhm_account_save_button)
    Button mSaveButton;

    /**
     * Holds the nested profile and update subscriptions started by a save. After it is
     * unsubscribed in onDetachedFromWindow, anything added to it later is unsubscribed at once.
     */
    private final CompositeSubscription mChangeInfoSubscription = new CompositeSubscription();
    private WarningPopup mPopup;

    public EditAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must happen here because onFinishInflate uses mPresenter, and the context must
        // carry the screen's Mortar scope.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This fills the three @InjectView fields and the save click handler; the lines below use
        // those fields, so it must come first.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        // Attaching the popup lets the popup presenter display the PopupData built by the show
        // methods below.
        mPresenter.getPopupPresenter().takeView(mPopup);

        String actionBarTitle = getContext().getResources().getString(R.string.account_screen_actionbar_title_text);
        mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(true, true, false, 0,
                actionBarTitle, null));

        // Typing in a field resets only that field's hint to the normal color, undoing the error
        // color that changeInfo may have set.
        mNameEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, true, false);
            }
        });

        mEmailEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, true);
            }
        });

        // Errors while loading the stored profile are ignored, which leaves both fields unchanged.
        mPresenter.getProfileInfo(new EndlessObserver<Profile>() {
            @Override
            public void onNext(Profile profile) {
                mNameEditText.setText(profile.first_name);
                mEmailEditText.setText(profile.email);
            }

            @Override
            public void onError(Throwable throwable) {
                // No Error
            }
        });

        // Pressing Done on the email keyboard submits the form the same way the save button does;
        // other actions are returned as unhandled.
        mEmailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changeInfo();
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * colorId is a color resource id; each flag independently selects whether that field's hint
     * receives the color.
     */
    private void changeHintColor(int colorId, boolean changeNameHintColor, boolean changeEmailHintColor) {
        if (changeNameHintColor) {
            mNameEditText.setHintTextColor(getResources().getColor(colorId));
        }

        if (changeEmailHintColor) {
            mEmailEditText.setHintTextColor(getResources().getColor(colorId));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The profile lookup and the update request may still be running, or be added later from the
        // io thread, so they are cancelled before the presenter drops this view.
        mChangeInfoSubscription.unsubscribe();
        // The presenter cancels its own token and profile subscriptions inside dropView.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Reached from both the save button click binding and the Done action on the email field.
     */
    @OnClick(R.id.bhm_account_save_button)
    public void changeInfo() {
        final String nameString = mNameEditText.getText().toString();
        final String emailString = mEmailEditText.getText().toString();
        // Values are read once, up front, so the callbacks below send what was on screen at the
        // moment of the click.
        final boolean isSendEmails = mPresenter.isSendEmails();

        // Blankness splits into four cases. Both filled goes on to the length check; otherwise the
        // branch for the empty field shows its message and colors its hint. For example, name ""
        // with email "a@b" lands in the name-empty branch.
        if (!Strings.isBlank(nameString) && !Strings.isBlank(emailString)) {
            // A name of 21 or more characters is rejected before any request is made; exactly 20
            // passes.
            if (nameString.length() > 20) {
                showErrorWithMessage(null, getResources().getString(R.string.name_long_field_error_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color, true, false);
            } else {

                mPresenter.changeProfileInfo(new EndlessObserver<ResponseRegToken>() {
                    @Override
                    public void onNext(ResponseRegToken responseRegToken) {
                        // The response's buf goes through CipherBufTools, and the result is sent
                        // with the update together with the response's token.
                        final String decryptedBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());
                        // Added to the composite so that detaching the view cancels it; results
                        // are delivered on the io scheduler, which is why later UI work goes
                        // through post.
                        mChangeInfoSubscription.add(mPresenter.getDataService().getProfile()
                                .observeOn(Schedulers.io())
                                .subscribe(new EndlessObserver<Profile>() {
                                    @Override
                                    public void onNext(Profile profile) {
                                        String token = "";

                                        // The server token wins when both are set, so serverToken
                                        // "abc" with socialToken "xyz" gives the header value
                                        // "Token abc".
                                        if (!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken)) {
                                            if (!Strings.isBlank(profile.serverToken)) {
                                                token = profile.serverToken;
                                            } else if (!Strings.isBlank(profile.socialToken)) {
                                                token = profile.socialToken;
                                            }
                                        }

                                        mChangeInfoSubscription.add(mPresenter.getDataService()
                                                .updateProfileInfo(String.format("Token %s", token), nameString, emailString,
                                                        isSendEmails, responseRegToken.getToken(), decryptedBuf, new EndlessObserver<String>() {
                                                    @Override
                                                    public void onNext(String s) {
                                                        Timber.i(s);
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        // Outcomes of the update are decided here: a
                                                        // response whose status equals
                                                        // RestParams.CODE_OK_REQUEST shows the
                                                        // profile-updated message instead of an error.
                                                        Response response = ((RetrofitError) throwable).getResponse();
                                                        // Network failures come without a response
                                                        if (response != null) {
                                                            Timber.i(String.valueOf(response.getStatus()));
                                                        }

                                                        if (response != null && response.getStatus() == RestParams.CODE_OK_REQUEST) {
                                                            showErrorWithMessage("Update Profile", "Your profile has been updated.");
                                                        } else {
                                                            // Otherwise the error body is read as
                                                            // ResponseDetails. The first email message takes
                                                            // priority, then a network error shows the
                                                            // connection popup, and anything else shows the
                                                            // server popup.
                                                            ResponseDetails responseDetails = (ResponseDetails) ((RetrofitError) throwable).getBodyAs(ResponseDetails.class);
                                                            if (responseDetails != null && responseDetails.getEmail() != null) {
                                                                showErrorWithMessage(null, responseDetails.getEmail().get(0));
                                                            } else if (((RetrofitError) throwable).isNetworkError()) {
                                                                showInternetConnectionError();
                                                            } else {
                                                                showServerError();
                                                            }
                                                        }
                                                    }
                                                }));
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // A failure while reading the stored profile shows the
                                        // generic server popup.
                                        showServerError();
                                    }
                                }));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Token request failures split into the connection popup for network
                        // errors and the server popup for everything else.
                        if (((RetrofitError) throwable).isNetworkError()) {
                            showInternetConnectionError();
                        } else {
                            showServerError();
                        }
                    }
                });
            }
        } else if ((Strings.isBlank(nameString)) && !Strings.isBlank(emailString)) {
            showErrorWithMessage(null, getResources().getString(R.string.name_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, true, false);
        } else if (!Strings.isBlank(nameString) && Strings.isBlank(emailString)) {
            showErrorWithMessage(null, getResources().getString(R.string.email_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, false, true);
        } else {
            showErrorWithMessage(null, getResources().getString(R.string.all_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, true, true);
        }
    }

    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));

        // post queues the popup on this view's UI thread, so these methods can be called from the
        // io thread that delivers the profile and update results.
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter()
                        .show(new PopupData(
                                getResources().getString(R.string.account_change_error_title),
                                getResources().getString(R.string.account_change_inet_connection)));
            }
        });
    }

    @Override
    public void showServerError() {
        // The log line and the popup body use the same server error string.
        Timber.i(getResources().getString(R.string.server_error_message));

        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter()
                        .show(new PopupData(
                                getResources().getString(R.string.account_change_error_title),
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
                mPresenter.getPopupPresenter()
                        .show(new PopupData(
                                title == null ? getResources().getString(R.string.account_change_error_title) : title,
                                message));
            }
        });
    }
}
