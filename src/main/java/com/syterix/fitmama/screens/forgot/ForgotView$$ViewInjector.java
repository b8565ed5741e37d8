/*
 * Binds ForgotView's layout widgets. inject looks up the reset button and the email field in the
 * given source, assigns them to the view's fields, and makes a click on reset call restorePass;
 * reset clears both fields.
 */
package com.syterix.fitmama.screens.forgot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class ForgotView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.forgot.ForgotView target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain both widgets.
    view = finder.findRequiredView(source, R.id.bhm_forgot_view_reset_button, "field 'mResetButton' and method 'restorePass'");
    target.mResetButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.restorePass();
        }
      });
    view = finder.findRequiredView(source, R.id.bhm_forgot_view_email_edittext, "field 'mEmailEditText'");
    target.mEmailEditText = (EditText) view;
  }

  public static void reset(com.syterix.fitmama.screens.forgot.ForgotView target) {
    target.mResetButton = null;
    target.mEmailEditText = null;
  }
}
