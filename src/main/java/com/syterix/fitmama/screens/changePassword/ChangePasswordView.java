/*
 * A scrolling form for setting a new password. The constructor gets the scoped Presenter from
 * Mortar. onFinishInflate binds the widgets, hands the view and its warning popup to the
 * presenter, sets the action bar, and adds listeners that reset a field's error look while the
 * user types. changeInfo checks both fields, then chains three calls: the presenter's token
 * request, a profile lookup on the io thread, and the change request itself. Results and errors
 * appear as popups through the presenter's popup presenter, posted to the UI thread.
 */
package com.syterix.fitmama.screens.changePassword;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.veltania.validator.ValidateEditText;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ChangePasswordView extends ScrollView implements ShowPopup {

    @Inject
    ChangePasswordScreen.Presenter mPresenter;

    @InjectView(R.id.bhm_account_password_new_edittext)
    ValidateEditText mPasswordNewEditText;
    @InjectView(R.id.bhm_account_password_confirm_edittext)
    ValidateEditText mPasswordConfirmEditText;
    @InjectView(R.id.bhm_account_save_button)
    Button mSaveButton;

    private WarningPopup mPopup;
    /**
     * Collects the subscriptions made inside the token callback so they can be stopped together.
     */
    private final CompositeSubscription mChangePasswordSubscription = new CompositeSubscription();

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Mortar.inject(context, this); // injects dependencies into @Inject annotated sections
        // The popup is created here, before inflation finishes, so it exists when onFinishInflate
        // hands it over.
        mPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The widgets must be bound before takeView and before the listeners below touch them.
        ButterKnife.inject(this);
        mPresenter.takeView(this);

        // The popup presenter shows messages in mPopup, and each show method below relies on it.
        mPresenter.getPopupPresenter().takeView(mPopup);

        String titleText = getContext().getResources().getString(R.string.account_screen_changepass_title_text);
        mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(
                true, true, false, 0, titleText, null));
        // Typing in either field turns its hint back to the normal colour and clears the error
        // state set by changeInfo, leaving the other field as it was.
        mPasswordNewEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, true, false);
                mPasswordNewEditText.setState(ValidateEditText.STATE_NORMAL);
            }
        });
        mPasswordNewEditText.setTypeface(Typeface.DEFAULT);
        mPasswordConfirmEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeHintColor(R.color.style_edittext_hint_text_color, false, true);
                mPasswordConfirmEditText.setState(ValidateEditText.STATE_NORMAL);
            }
        });
        mPasswordConfirmEditText.setTypeface(Typeface.DEFAULT);
        mPasswordConfirmEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action submits; other actions return false so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    changeInfo();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Each flag picks which field's hint gets the colour, so one call can touch one field or both.
     */
    private void changeHintColor(int colorId, boolean changedNewPass, boolean changedNewPassConf) {
        if(changedNewPass)mPasswordNewEditText.setHintTextColor(getResources().getColor(colorId));
        if(changedNewPassConf)mPasswordConfirmEditText.setHintTextColor(getResources().getColor(colorId));
    }

    @Override
    protected void onDetachedFromWindow() {
        // This cancels the profile lookup and the change request, and any that the io thread adds
        // later. The token request is cancelled in the presenter's dropView.
        mChangePasswordSubscription.unsubscribe();
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Called both by the save button and by Done on the confirmation field.
     */
    @OnClick(R.id.bhm_account_save_button)
    public void changeInfo(){
        final String newPass = mPasswordNewEditText.getText().toString();
        final String newPassConf = mPasswordConfirmEditText.getText().toString();

        // There are four cases on blankness. When both fields are filled, the code goes on to
        // compare them; otherwise the empty field, or both fields, get an error message, the error
        // hint colour and STATE_ERROR. For example, new "abc" with a blank confirmation takes the
        // third branch and marks only the confirmation field.
        if(!Strings.isBlank(newPass)&&!Strings.isBlank(newPassConf)) {
            // With "abc" and "abd", both fields are filled but differ, so both are marked and
            // nothing is sent.
            if (!newPass.equals(newPassConf)) {
                showErrorWithMessage(null, getResources().getString(R.string.confirm_password_does_not_match_message));
                changeHintColor(R.color.style_edittext_hint_error_text_color, true, true);
                mPasswordNewEditText.setState(ValidateEditText.STATE_ERROR);
                mPasswordConfirmEditText.setState(ValidateEditText.STATE_ERROR);
            } else {
                // The chain starts with a registration token, because its response carries the
                // buffer and token that the change request needs.
                mPresenter.changePassword(new EndlessObserver<ResponseRegToken>() {
                    @Override
                    public void onError(Throwable error) {
                        // A network failure gets the connection popup and any other failure gets
                        // the server popup; no profile lookup happens.
                        if (((RetrofitError)error).isNetworkError())
                            showInternetConnectionError();
                        else
                            showServerError();
                    }

                    @Override
                    public void onNext(final ResponseRegToken responseRegToken) {
                        // The buffer from the token response is passed through CipherBufTools and
                        // sent with the change request.
                        final String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());
                        // observeOn(Schedulers.io()) delivers the profile on an io thread, so the
                        // callbacks below run off the UI thread and rely on the show methods to
                        // post their popups.
                        mChangePasswordSubscription.add(mPresenter.getDataService().getProfile()
                                .observeOn(Schedulers.io())
                                .subscribe(new EndlessObserver<Profile>() {
                                    @Override
                                    public void onError(Throwable error) {
                                        // A failed profile lookup ends the chain with the server
                                        // popup, and no change request is sent.
                                        showServerError();
                                    }

                                    @Override
                                    public void onNext(Profile data) {
                                        // serverToken wins over socialToken. With serverToken
                                        // blank and socialToken "x", the header becomes "Token x";
                                        // with both blank it is "Token " with nothing after it.
                                        String token = "";
                                        if (!Strings.isBlank(data.socialToken) || !Strings.isBlank(data.serverToken)) {
                                            if (!Strings.isBlank(data.serverToken))
                                                token = data.serverToken;
                                            else if (!Strings.isBlank(data.socialToken))
                                                token = data.socialToken;
                                        }

                                        // Added from the io thread so onDetachedFromWindow can
                                        // cancel the change request; one added after it is
                                        // cancelled at once.
                                        mChangePasswordSubscription.add(mPresenter.getDataService().changeUserPassword(String.format("Token %s", token), newPass, newPassConf, responseRegToken.getToken(), newBuf,
                                                new EndlessObserver<String>() {
                                                    @Override
                                                    public void onError(Throwable error) {
                                                        Response response = ((RetrofitError)error).getResponse();
                                                        // a network error carries no response
                                                        if (response != null)
                                                            Timber.i(String.valueOf(response.getStatus()));
                                                        // Success is reported from this error path: a
                                                        // response whose status equals
                                                        // RestParams.CODE_OK_REQUEST shows the success
                                                        // popup, while onNext only logs.
                                                        if(response != null && response.getStatus()==RestParams.CODE_OK_REQUEST){
                                                            showErrorWithMessage("Success", "Your password has been changed!");
                                                        }else {
                                                            // Otherwise the body is read as ResponseDetails. Its
                                                            // first email message is shown if present; failing
                                                            // that, a network error gets the connection popup,
                                                            // and anything else gets the generic server error.
                                                            ResponseDetails responseDetails = (ResponseDetails) ((RetrofitError) error).getBodyAs(ResponseDetails.class);

                                                            if (responseDetails != null && responseDetails.getEmail() != null)
                                                                showErrorWithMessage(null, responseDetails.getEmail().get(0));
                                                            else if (((RetrofitError) error).isNetworkError())
                                                                showInternetConnectionError();
                                                            else
                                                                showServerError();
                                                        }
                                                    }

                                                    @Override
                                                    public void onNext(String data) {
                                                        Timber.i(data);
                                                    }
                                                }));
                                    }
                                }));
                    }
                });
            }
        }else if(Strings.isBlank(newPass)&&!Strings.isBlank(newPassConf)){
            // Only the new-password field is blank, so only that field is marked.
            showErrorWithMessage(null, getResources().getString(R.string.password_new_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, true, false);
            mPasswordNewEditText.setState(ValidateEditText.STATE_ERROR);
        }else if(!Strings.isBlank(newPass)&&Strings.isBlank(newPassConf)){
            showErrorWithMessage(null, getResources().getString(R.string.password_new_conf_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, false, true);
            mPasswordConfirmEditText.setState(ValidateEditText.STATE_ERROR);
        }else{
            // Both fields are blank, so both are marked with the all-empty message.
            showErrorWithMessage(null, getResources().getString(R.string.all_empty_field_error_message));
            changeHintColor(R.color.style_edittext_hint_error_text_color, true, true);
            mPasswordNewEditText.setState(ValidateEditText.STATE_ERROR);
            mPasswordConfirmEditText.setState(ValidateEditText.STATE_ERROR);
        }
    }

    @Override
    public void showInternetConnectionError() {
        // Each show method logs its message before posting the popup.
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // Posting moves the popup onto the UI thread, since these methods are also called from the
        // io-thread profile callbacks.
        this.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.account_change_password_error_title), getResources().getString(R.string.internet_connection_error_message)));
            }
        });
    }

    @Override
    public void showServerError() {
        Timber.i(getResources().getString(R.string.server_error_message));
        this.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.account_change_password_error_title), getResources().getString(R.string.server_error_message)));
            }
        });
    }

    @Override
    public void showErrorWithMessage(final String title, final String message) {
        Timber.i(message);
        this.post(new Runnable() {
            @Override
            public void run() {
                // A null title falls back to the default change-password error title; changeInfo
                // passes null for every validation message.
                mPresenter.getPopupPresenter().show(new PopupData((title==null) ? getResources().getString(R.string.account_change_password_error_title) : title, message));
            }
        });
    }
}
