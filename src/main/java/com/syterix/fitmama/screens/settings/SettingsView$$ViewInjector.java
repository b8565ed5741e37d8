/*
 * Binds SettingsView's widget fields to views found by id under source, and wires the rate-app
 * view's click to target.rateApp(); reset nulls the same fields again.
 */
package com.syterix.fitmama.screens.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.view.HappySpinnerView;

/**
 * A view injector for com.syterix.fitmama.screens.settings.SettingsView.
 */
public class SettingsView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.syterix.fitmama.screens.settings.SettingsView target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.bhm_settings_editaccout_textview, "field 'mEditAccountButton'");
        target.mEditAccountButton = view;
    view = finder.findRequiredView(source, R.id.bhm_settings_logout_textview, "field 'mLogoutButton'");
        // The cast throws ClassCastException if the layout puts a different widget type under this
        // id.
        target.mLogoutButton = (TextView) view;
    view = finder.findRequiredView(source, R.id.bhm_settings_change_password_textview, "field 'mChangePasswordButton'");
        target.mChangePasswordButton = view;
    view = finder.findRequiredView(source, R.id.bhm_settings_terms_textview, "field 'mTermsTextBitton'");
        target.mTermsTextBitton = view;
    view = finder.findRequiredView(source, R.id.bhm_settings_contactus_button, "field 'mContactUsButton'");
        target.mContactUsButton = view;
    view = finder.findRequiredView(source, R.id.bhm_settings_silentmode_switcher, "field 'mSilentModeSwitcher'");
        target.mSilentModeSwitcher = (Switch) view;
    view = finder.findRequiredView(source, R.id.bhm_settings_wifistreaming_switcher, "field 'mWifiStreamingSwitcher'");
        target.mWifiStreamingSwitcher = (Switch) view;
    view = finder.findRequiredView(source, R.id.bhm_settings_emailupdate_switcher, "field 'mEmailUpdateSwitcher'");
        target.mEmailUpdateSwitcher = (Switch) view;
    view = finder.findRequiredView(source, R.id.bhm_settings_emailupdate_text, "field 'mEmailUpdateText'");
        target.mEmailUpdateText = view;
    view = finder.findRequiredView(source, R.id.bhm_settings_defaultspeed_spinner, "field 'mDefaultSpeedSpinner'");
        target.mDefaultSpeedSpinner = (HappySpinnerView) view;
    // This view is only given a click listener and is never stored in a field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bhm_settings_rate_app_button, "method 'rateApp'");
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.rateApp();
          }
        });
  }

  /**
   * Clears only the field references; click listeners set by inject stay attached to the views.
   */
  public static void reset(com.syterix.fitmama.screens.settings.SettingsView target) {
    target.mEditAccountButton = null;
    target.mLogoutButton = null;
    target.mChangePasswordButton = null;
    target.mTermsTextBitton = null;
    target.mContactUsButton = null;
    target.mSilentModeSwitcher = null;
    target.mWifiStreamingSwitcher = null;
    target.mEmailUpdateSwitcher = null;
    target.mEmailUpdateText = null;
    target.mDefaultSpeedSpinner = null;
  }
}
