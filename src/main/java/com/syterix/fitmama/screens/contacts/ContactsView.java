/*
 * Shows the feedback form: a subject spinner, a message field, a send button and a progress view.
 * On inflation the view binds its widgets, attaches to the presenter and the popup presenter, and
 * configures the action bar. Sending first fetches the profile to get a token and then posts the
 * feedback. The three reporting methods hide the progress view and show a popup from a posted
 * Runnable, so the popup is shown on the UI thread.
 */
package com.syterix.fitmama.screens.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.RestParams;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.utils.MyTextWatcher;
import com.syterix.fitmama.utils.Strings;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class ContactsView extends FrameLayout implements ShowPopup {

  @Inject ContactsScreen.Presenter mPresenter;
  @InjectView(R.id.bhm_contacts_screen_send_button) Button mSendButton;
  @InjectView(R.id.bhm_contacts_screen_message_edittext) EditText mMessageEdittext;
  @InjectView(R.id.bhm_contacts_screen_subject_spinner) Spinner mSubjectSpinner;
  @InjectView(R.id.bhm_wait_screen_progressbar) View mWaitView;

  private WarningPopup mPopup;

  public ContactsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, before onFinishInflate, so mPresenter is already set
    // when the view calls takeView.
    Mortar.inject(context, this);
    mPopup = new WarningPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // ButterKnife must bind the widgets before any line below touches them.
    ButterKnife.inject(this);
    mPresenter.takeView(this);
    // The WarningPopup created in the constructor becomes the popup presenter's view, so later
    // show calls display it.
    mPresenter.getPopupPresenter().takeView(mPopup);
    mWaitView.setVisibility(GONE);
    String actionBarTitle =
        getContext().getResources().getString(R.string.contacts_screen_actionbar_title_text);
    mPresenter.getActionBarOwner()
        .setConfig(new ActionBarOwner.Config(true, true, false, 0, actionBarTitle, null));

    mMessageEdittext.addTextChangedListener(new MyTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing resets the hint to its normal color after an empty send has switched it to the
        // error color.
        mMessageEdittext.setHintTextColor(
            ContactsView.this.getResources().getColor(R.color.style_edittext_hint_text_color));
      }
    });

    mMessageEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the Done action sends; other actions return false, so the default handling still
        // applies to them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          sendFeedback();
          handled = true;
        }
        return handled;
      }
    });
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mPresenter.dropView(this);
  }

  @OnClick(R.id.bhm_contacts_screen_send_button) public void sendFeedback() {

    // The progress view is shown before validation, so the empty-message branch relies on
    // showErrorWithMessage to hide it again.
    mWaitView.setVisibility(VISIBLE);

    final String message = mMessageEdittext.getText().toString();
    final String subject = mSubjectSpinner.getSelectedItem().toString();

    // A blank message makes no network calls; it shows a popup saying the field is required and
    // turns the hint to the error color.
    if (message != null && !Strings.isBlank(message)) {
      mPresenter.getProfile(new EndlessObserver<Profile>() {
        @Override public void onError(Throwable e) {
          showServerError();
        }

        @Override public void onNext(Profile serverProfile) {

          String token = "";

          // Prefer the server token, fall back to the social token
          if (serverProfile != null) {
            // Example: with a blank serverToken and a socialToken of s1, the token becomes s1.
            // With both blank, the token stays empty and the value passed on is "Token " with
            // nothing after it.
            if (!Strings.isBlank(serverProfile.socialToken) || !Strings.isBlank(
                serverProfile.serverToken)) {
              if (!Strings.isBlank(serverProfile.serverToken)) {
                token = serverProfile.serverToken;
              } else if (!Strings.isBlank(serverProfile.socialToken)) {
                token = serverProfile.socialToken;
              }
            }
          }

          // The token is sent in the form "Token <value>" together with the spinner's subject and
          // the typed message.
          mPresenter.sendFeedback(String.format("Token %s", token), subject, message,
              new EndlessObserver<String>() {

                @Override public void onError(Throwable e) {
                  if (e instanceof RetrofitError) {

                    // A 200 response arriving as an error counts as a successful send
                    Response response = ((RetrofitError) e).getResponse();

                    if (response != null && response.getStatus() == RestParams.CODE_OK_REQUEST) {
                      showErrorWithMessage(getResources().getString(
                          R.string.contacts_screen_success_popup_title), getResources().getString(
                          R.string.contacts_screen_success_popup_message));
                      // showErrorWithMessage only posts the popup, so this flag is normally set
                      // before the popup can be dismissed; it lets the dismissal navigate back.
                      mPresenter.setOkFlag(true);
                    } else {
                      // isNetworkError separates connection failures from other Retrofit errors
                      // and decides which popup text the user sees.
                      if (((RetrofitError) e).isNetworkError()) {
                        showInternetConnectionError();
                      } else {
                        showServerError();
                      }
                      // Clearing the flag keeps the user on this screen after the error popup
                      // closes.
                      mPresenter.setOkFlag(false);
                    }
                  }
                }

                // onNext does nothing; the success popup comes only from the onError branch above.
                @Override public void onNext(String s) {
                }
              });
        }
      });
    } else {
      showErrorWithMessage("Error",
          getResources().getString(R.string.contacts_screen_message_field_required));
      mMessageEdittext.setHintTextColor(
          getResources().getColor(R.color.style_edittext_hint_error_text_color));
    }
  }

  @Override public void showInternetConnectionError() {
    Timber.i(getResources().getString(R.string.internet_connection_error_message));
    // post runs the Runnable on the UI thread, because these methods are called from observer
    // callbacks.
    post(new Runnable() {
      @Override public void run() {
        mWaitView.setVisibility(GONE);
        mPresenter.getPopupPresenter()
            .show(new PopupData(getResources().getString(R.string.feedback_error_title),
                getResources().getString(R.string.internet_connection_error_message)));
      }
    });
  }

  @Override public void showServerError() {
    Timber.i(getResources().getString(R.string.server_error_message));
    post(new Runnable() {
      @Override public void run() {
        mWaitView.setVisibility(GONE);
        mPresenter.getPopupPresenter()
            .show(new PopupData(getResources().getString(R.string.feedback_error_title),
                getResources().getString(R.string.server_error_message)));
      }
    });
  }

  @Override public void showErrorWithMessage(final String title, final String message) {
    Timber.i(message);
    post(new Runnable() {
      @Override public void run() {
        mWaitView.setVisibility(GONE);
        mPresenter.getPopupPresenter()
            .show(new PopupData(title == null ? getResources().getString(
                R.string.feedback_error_title) : title, message));
      }
    });
  }
}
