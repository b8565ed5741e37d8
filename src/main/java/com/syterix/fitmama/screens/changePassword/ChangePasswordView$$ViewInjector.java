/*
 * Binds ChangePasswordView's two ValidateEditText fields and its save button from a view
 * hierarchy, and wires the button's click to changeInfo; reset clears those three references.
 */
package com.syterix.fitmama.screens.changePassword;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;
import com.veltania.validator.ValidateEditText;

public class ChangePasswordView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.changePassword.ChangePasswordView target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and this text names the field in its error
    // message.
    view = finder.findRequiredView(source, R.id.bhm_account_password_new_edittext, "field 'mPasswordNewEditText'");
    target.mPasswordNewEditText = (ValidateEditText) view;
    view = finder.findRequiredView(source, R.id.bhm_account_password_confirm_edittext, "field 'mPasswordConfirmEditText'");
    target.mPasswordConfirmEditText = (ValidateEditText) view;
    view = finder.findRequiredView(source, R.id.bhm_account_save_button, "field 'mSaveButton' and method 'changeInfo'");
    target.mSaveButton = (Button) view;
    // Clicking save calls changeInfo on the target captured at injection time.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.changeInfo();
        }
      });
  }

  /**
   * Nulling the fields drops the references to the inflated widgets; their click listener is not
   * removed here.
   */
  public static void reset(com.syterix.fitmama.screens.changePassword.ChangePasswordView target) {
    target.mPasswordNewEditText = null;
    target.mPasswordConfirmEditText = null;
    target.mSaveButton = null;
  }
}
