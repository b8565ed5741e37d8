/*
 * Lets the user request a password reset by email. Once inflated, the view binds its widgets,
 * attaches itself and its warning popup to the presenter, sets the action-bar title and makes the
 * keyboard Done key call restorePass. restorePass rejects a blank address, asks the presenter for
 * a registration token, passes the token's buf through CipherBufTools and sends email, token and
 * result to pwdReset. Success shows a message and moves to ForgotStep2Screen, and failures become
 * popups posted to the view's queue. Detaching cancels the reset request and releases the view and
 * popup.
 */
package com.syterix.fitmama.screens.forgot;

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
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.screens.forgotStep2.ForgotStep2Screen;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;

import timber.log.Timber;

public class ForgotView extends ScrollView implements ShowPopup{

    @InjectView(R.id.bhm_forgot_view_reset_button)
    Button mResetButton;

    @InjectView(R.id.bhm_forgot_view_email_edittext)
    EditText mEmailEditText;

    @Inject
    ForgotScreen.Presenter mPresenter;

    private WarningPopup mPopup;
    private Subscription mResetPassSubscription;

    public ForgotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Mortar.inject must run in the constructor, before onFinishInflate, because that method
        // already uses mPresenter.
        Mortar.inject(context, this);
        mPopup = new WarningPopup(context);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Butter Knife can bind the widgets only after inflation has added the children, so this
        // cannot move to the constructor.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        final String title = getContext().getResources().getString(R.string.forgot_screen_actionbar_title_text);
        final ActionBarOwner.Config config = new ActionBarOwner.Config(true, true, false, 0, title, null);
        mPresenter.getActionBarOwner().setConfig(config);
        mEmailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_DONE is consumed; any other action returns false, so the editor
                // keeps its default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        restorePass();
                        handled = true;
                        break;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // This cancels only the pwdReset request; the token request is cancelled by the
        // presenter's dropView just below.
        if(mResetPassSubscription != null){
            mResetPassSubscription.unsubscribe();
        }
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.bhm_forgot_view_reset_button)
    public void restorePass() {
        final String email = mEmailEditText.getText().toString();
        // A blank email stops here with an alert and no network call.
        if(Strings.isBlank(email)){
            showErrorWithMessage("Alert", "Please enter your email address");
            return;
        }
        mPresenter.restorePass(new EndlessObserver<ResponseRegToken>() {
            @Override
            public void onError(Throwable e) {
                if (((RetrofitError) e).isNetworkError()) {
                    showInternetConnectionError();
                } else {
                    showServerError();
                }
            }

            @Override
            public void onNext(ResponseRegToken responseRegToken) {

                // The result from CipherBufTools, not the original buf, is what the reset request
                // sends along with the token.
                String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());

                // The reset subscription is stored only here, so it exists only after a token has
                // arrived; onDetachedFromWindow cancels it.
                mResetPassSubscription = requestResetPwd(email,  responseRegToken.getToken(), newBuf);
            }
        });



    }

    private Subscription requestResetPwd(@Nonnull final String email, @Nonnull final String token, @Nonnull final String newBuf){
        return mPresenter.getRestClient().pwdReset(email, token, newBuf, new EndlessObserver<ResponseDetails>() {
            @Override
            public void onError(Throwable e) {
                Response response = ((RetrofitError) e).getResponse();
                // network errors carry no response
                if (response != null && response.getStatus() == 500) {
                    // A status of 500 shows the generic server popup without trying to read the
                    // body.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showServerError();
                        }
                    });
                    return;
                }

                // Other errors are read as ResponseDetails; when its email list is present, the
                // first entry of that list becomes the popup message under the "Incorrect Email"
                // title.
                ResponseDetails responseDetails = (ResponseDetails) ((RetrofitError) e).getBodyAs(ResponseDetails.class);
                if(responseDetails != null && responseDetails.getEmail() != null)
                {
                   showErrorWithMessage("Incorrect Email", responseDetails.getEmail().get(0));
                }
                else if( ((RetrofitError) e).isNetworkError()){
                   showInternetConnectionError();
                }
                else{
                   showServerError();
                }
            }

            @Override
            public void onNext(ResponseDetails responseDetails) {
                // showErrorWithMessage posts its popup before this navigation runnable is posted
                // to the same queue, so the success message is shown before the screen moves on
                // with the entered email.
                showErrorWithMessage( getResources().getString(R.string.recovery_success_title), responseDetails.getDetail());
                post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getFlow().goTo(new ForgotStep2Screen(email));
                    }
                });
            }
        });

    }

    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // Each show method logs the message and posts the popup work to the view's queue, so the
        // observers can call these methods from their callbacks.
        post(new Runnable() {
            @Override
            public void run() {
               mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.recovery_error_title), getResources().getString(R.string.internet_connection_error_message)));
            }
        });

    }
    @Override
    public void showServerError() {
        Timber.i(getResources().getString(R.string.server_error_message));
        post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.recovery_error_title), getResources().getString(R.string.server_error_message)));
            }
        });
    }
    @Override
    public void showErrorWithMessage(final String title, final String message) {
        Timber.i(message);
        post(new Runnable() {
            @Override
            public void run() {
                // A null title falls back to the recovery error title, and the message is used as
                // given.
                mPresenter.getPopupPresenter().show(new PopupData((title == null) ? getResources().getString(R.string.recovery_error_title) : title, message));
            }
        });
    }
}
