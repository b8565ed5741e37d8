/*
 * Shows the settings screen inside a scroll view. The view is injected with a presenter when it is
 * built, binds its widgets and hands itself and two popups to the presenter when inflation
 * finishes, and hands them back when detached from the window. On attach it fills the
 * default-speed spinner and three switches from the presenter's preferences and adds listeners
 * that write changes back. The email switch also pushes its change to the server through a chain
 * of token, profile and update requests. disableButton then loads the profile, and when there is
 * none it disables account-only controls and turns logout into a login link.
 */
package com.syterix.fitmama.screens.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.response.ResponseRegToken;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.screens.warningPopup.OkNoPopup;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.utils.CipherBufTools;
import com.syterix.fitmama.utils.Strings;
import com.syterix.fitmama.utils.view.HappySpinnerAdapter;
import com.syterix.fitmama.utils.view.HappySpinnerItem;
import com.syterix.fitmama.utils.view.HappySpinnerView;
import com.dortero.arch.core.android.ActionBarOwner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsView extends ScrollView implements ShowPopup {
    /**
     * Filled by Mortar.inject in the constructor, so it is set before onFinishInflate and every
     * later callback uses it.
     */
    @Inject
    SettingsScreen.Presenter mPresenter;

    @InjectView(R.id.bhm_settings_editaccout_textview)
    View mEditAccountButton;
    @InjectView(R.id.bhm_settings_logout_textview)
    TextView mLogoutButton;
    @InjectView(R.id.bhm_settings_change_password_textview)
    View mChangePasswordButton;
    @InjectView(R.id.bhm_settings_terms_textview)
    View mTermsTextBitton;
    @InjectView(R.id.bhm_settings_contactus_button)
    View mContactUsButton;

    @InjectView(R.id.bhm_settings_silentmode_switcher)
    Switch mSilentModeSwitcher;
    @InjectView(R.id.bhm_settings_wifistreaming_switcher)
    Switch mWifiStreamingSwitcher;
    @InjectView(R.id.bhm_settings_emailupdate_switcher)
    Switch mEmailUpdateSwitcher;

    @InjectView(R.id.bhm_settings_emailupdate_text)
    View mEmailUpdateText;
    @InjectView(R.id.bhm_settings_defaultspeed_spinner)
    HappySpinnerView mDefaultSpeedSpinner;
    /**
     * Opens the store app's details page for this package; if no activity can handle that URI, it
     * falls back to the store's web page for the same package id.
     */
    @OnClick(R.id.bhm_settings_rate_app_button)
    protected void rateApp() {
        final String appPackageName = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
    /**
     * Both popups are created in the constructor, given to the presenter in onFinishInflate and
     * handed back in onDetachedFromWindow.
     */
    private OkNoPopup mPopup;
    private WarningPopup mErrorPopup;

    /**
     * Holds only the most recent profile update request, so that detaching can cancel it; each
     * email toggle overwrites it.
     */
    private Subscription mChangeInfoSubscription;

    public SettingsView(Context context, AttributeSet attr) {
        super(context, attr);
        // Must come before onFinishInflate, which dereferences mPresenter.
        Mortar.inject(context, this);
        mPopup = new OkNoPopup(context);
        mErrorPopup = new WarningPopup(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the widget fields before takeView and the attach code touch them.
        ButterKnife.inject(SettingsView.this);
        mPresenter.takeView(this);

        mPresenter.getPopupPresenter().takeView(mPopup);
        mPresenter.getErrorPopupPresenter().takeView(mErrorPopup);

        String title = getContext().getResources().getString(R.string.settings_screen_actionbar_title_text);
        mPresenter.getActionBarOwner().setConfig(new ActionBarOwner.Config(true, true, false, 0, title, null));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reads the stored speed preference and maps it to an ESpeedTypes constant through
        // extract.
        ESpeedTypes defaultSpeedValue = ESpeedTypes.extract(mPresenter.getSpeedDefaultPref().get());
        int currentPosition = 0;

        List<HappySpinnerItem> data = new ArrayList<>(ESpeedTypes.values().length);

        // Builds one item per constant in declaration order and records the index of the stored
        // one; for example, if the third constant matches, currentPosition becomes 2, and it stays
        // 0 if none matches.
        for(int i = 0; i < ESpeedTypes.values().length; i++) {
            data.add(new SpeedSpeennerItem(ESpeedTypes.values()[i]));
            if (ESpeedTypes.values()[i] == defaultSpeedValue) {
                currentPosition = i;
            }
        }

        HappySpinnerAdapter adapter = new HappySpinnerAdapter(getContext(), data);
        mDefaultSpeedSpinner.setAdapter(adapter);
        mDefaultSpeedSpinner.setSelection(currentPosition);
        mDefaultSpeedSpinner.setOnItemChoiceListener(new HappySpinnerView.OnItemChoiceListener() {
            @Override
            public void onItemChoice(Object item) {
                // Stores the chosen item's value() back into the speed preference.
                mPresenter.getSpeedDefaultPref().set(((SpeedSpeennerItem)item).getType().value());
            }
        });


        // The switches are set before their listeners are attached, so these initial values
        // neither write back to the preferences nor trigger a server update.
        mEmailUpdateSwitcher.setChecked(mPresenter.getEmailUpdatesPref().get());

        mWifiStreamingSwitcher.setChecked(mPresenter.getWiFiStreamingPref().get());
        mSilentModeSwitcher.setChecked(mPresenter.getSilenceModePref().get());

        mEmailUpdateSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mPresenter.getEmailUpdatesPref().set(isChecked);
                // Toggling email updates both saves the preference and sends the new flag to the
                // server.
                changeValueOnServer(isChecked);
            }
        });
        mWifiStreamingSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.getWiFiStreamingPref().set(isChecked);
            }
        });
        mSilentModeSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                mPresenter.getSilenceModePref().set(isChecked);

            }
        });
        mEditAccountButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the email switch's current state on to the account screen.
                mPresenter.goToAccoutScreen(mEmailUpdateSwitcher.isChecked());
            }
        });
        mTermsTextBitton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToTermsScreen();
            }
        });
        mContactUsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToContactsScreen();
            }
        });
        mChangePasswordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToChangePasswordScreen();
            }
        });
        mLogoutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Logout only opens the OK/No popup here with a title and message.
               mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.information_error_title),
                        getResources().getString(R.string.logout_message)));
            }
        });

        // Runs last; its profile callback may replace the contact-us and logout listeners
        // installed above.
        disableButton();
    }

   /**
    * Chains three requests: changeProfileInfo returns a registration token response, whose buf is
    * passed through CipherBufTools.decryptAndEncryptMessage; then the stored profile is loaded on
    * the io scheduler; then updateProfileInfo sends the auth header, name, email, the new flag,
    * the response token and the new buf.
    */
   private void changeValueOnServer(final boolean isChecked) {
       mPresenter.changeProfileInfo(new EndlessObserver<ResponseRegToken>() {
           @Override
           public void onNext(final ResponseRegToken responseRegToken) {
               final String newBuf = CipherBufTools.decryptAndEncryptMessage(responseRegToken.getBuf());
               mPresenter.getDataService().getProfile().observeOn(Schedulers.io()).subscribe(new EndlessObserver<Profile>() {
                   @Override
                   public void onNext(Profile profile) {
                       // Prefers the server token; the social token is used only when the server
                       // token is blank.
                       String token = "";
                       if (!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken)) {
                           if (!Strings.isBlank(profile.serverToken)) {
                               token = profile.serverToken;
                           } else if (!Strings.isBlank(profile.socialToken)) {
                               token = profile.socialToken;
                           }
                       }
                       // Saved so that onDetachedFromWindow can cancel the request if it is still
                       // running.
                       mChangeInfoSubscription =  mPresenter.getDataService().updateProfileInfo(String.format("Token %s", token),
                               profile.first_name, profile.email, isChecked, responseRegToken.getToken(),
                               newBuf, new EndlessObserver<String>() {
                                   @Override
                                   public void onNext(String response) {
                                       Timber.i(response);
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       Response errorResponse = ((RetrofitError) e).getResponse();
                                       // Network errors carry no HTTP response
                                       if (errorResponse != null) {
                                           Timber.i(String.valueOf(errorResponse.getStatus()));
                                       }
                                   }
                               });

                   }
                   @Override
                   public void onError(Throwable e) {
                   }
               });

           }

           @Override
           public void onError(Throwable e) {

           }
       });
   }

    @Override
    protected void onDetachedFromWindow() {
        // Hands back the view and both popups, then cancels any pending profile update before the
        // superclass detaches.
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        mPresenter. getErrorPopupPresenter().dropView(mErrorPopup);

        if ( mChangeInfoSubscription != null) {
            mChangeInfoSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }


    /**
     * Loads the profile. An existing profile only syncs the email switch; a null profile puts the
     * screen into a state without an account.
     */
    public void disableButton() {
        mPresenter.getProfileInfo(new EndlessObserver<Profile>() {
            @Override
            public void onNext(Profile profile) {
                if (profile != null) {
                     // CompoundButton fires the listener installed on attach only when the checked
                     // state actually changes, and in that case this also saves the preference and
                     // sends the flag to the server.
                     mEmailUpdateSwitcher.setChecked(profile.send_emails);

                } else {
                    // With no profile, account-only actions are disabled, and contact-us shows an
                    // explanation instead of opening its screen.
                    mEditAccountButton.setEnabled(false);
                    mContactUsButton .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showErrorWithMessage("You have not yet registered for FitMama",
                                    "Please Register to leave a comment so we can reply to you." +
                                            "We look forward to your feedback");
                        }
                    });
                  // If the switch was on, this fires its listener and writes false before the
                  // switch is disabled.
                  mEmailUpdateSwitcher.setChecked(false);
                  mEmailUpdateSwitcher.setEnabled(false);
                  mEmailUpdateText.setEnabled(false);
                  // Relabels the logout button and makes it go to the login screen instead of
                  // showing the logout popup.
                  mLogoutButton.setText(getResources().getString(R.string.settings_screen_accountlogin_text));
                  mLogoutButton.setOnClickListener(new OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          mPresenter.goToLoginScreen();
                      }
                  });
                  mChangePasswordButton.setEnabled(false);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
    @Override
    public void showInternetConnectionError() {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // post queues the popup on the view's UI thread, so these error methods can be called from
        // background observers.
        post(new Runnable()
        {
            @Override
            public void run(){
               mPresenter.getErrorPopupPresenter().show(new PopupData(getResources().getString(R.string.account_change_error_title),
                       getResources().getString(R.string.internet_connection_error_message)));
            }
        });
    }
    @Override
    public void showServerError() {
        Timber.i(getResources().getString(R.string.server_error_message));
        post(new Runnable()
        {
            @Override
            public void run(){
                mPresenter.getErrorPopupPresenter().show(new PopupData(getResources().getString(R.string.account_change_error_title),
                        getResources().getString(R.string.server_error_message)));
            }
        });
    }
    @Override
    public  void showErrorWithMessage(final String title, final String message) {
        Timber.i(message);
        post(new Runnable()
        {
            @Override
            public void run() {
                // A null title falls back to the default error title string; the message is used
                // as given.
                mPresenter.getErrorPopupPresenter().show(new PopupData((title == null) ?
                        getResources().getString(R.string.account_change_error_title) : title, message));
            }
        });

    }

    /**
     * Wraps one ESpeedTypes constant for the spinner; getId and getTextId both return the
     * constant's text resource id, and getId widens it to a long.
     */
    public static class SpeedSpeennerItem extends HappySpinnerItem {
        private ESpeedTypes type;

        public SpeedSpeennerItem(ESpeedTypes type) {
            this.type = type;
        }

        @Override
        public long getId() {
            return type.getTextResourceId();
        }

        @Override
        public int getTextId() {
            return type.getTextResourceId();
        }

        public ESpeedTypes getType() {
            return type;
        }
    }
}
