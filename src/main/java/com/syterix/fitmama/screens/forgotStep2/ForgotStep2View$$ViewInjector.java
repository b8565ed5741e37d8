/*
 * Binds ForgotStep2View's four widget fields from an inflated layout through ButterKnife's Finder,
 * and routes the reset button's click to restorePass. reset sets the same four fields back to
 * null, so the view no longer holds the widgets. inject can only succeed after inflation, because
 * each id is looked up in the existing view hierarchy.
 */
package com.syterix.fitmama.screens.forgotStep2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class ForgotStep2View$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgotStep2View target, Object source) {
    View view;
    // The description string only feeds the failure message, because findRequiredView throws when
    // the id is absent instead of returning null.
    view = finder.findRequiredView(source, R.id.bhm_forgot_step2_view_reset_button, "field 'mResetButton' and method 'restorePass'");
    target.mResetButton = (Button) view;
    // Clicking the button calls the same restorePass that the keyboard Done action in the confirm
    // field triggers.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.restorePass();
        }
      });
    target.mPinEditText = (EditText) finder.findRequiredView(source, R.id.bhm_forgot_step2_view_pin_edittext, "field 'mPinEditText'");
    view = finder.findRequiredView(source, R.id.bhm_forgot_step2_view_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.bhm_forgot_step2_view_confirm_password_edittext, "field 'mConfirmPasswordEditText'");
    target.mConfirmPasswordEditText = (EditText) view;
  }

  public static void reset(ForgotStep2View target) {
    target.mResetButton = null;
    target.mPinEditText = null;
    target.mPasswordEditText = null;
    target.mConfirmPasswordEditText = null;
  }
}
