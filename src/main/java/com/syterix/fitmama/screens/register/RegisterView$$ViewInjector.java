/*
 * ButterKnife view binding for RegisterView. inject finds each required widget by id in source,
 * casts it and stores it in a package-private field of the target. It also wires the register
 * button's click to target.register(). reset nulls the same seven fields, so a view bound by
 * inject can let go of its widgets.
 */
package com.syterix.fitmama.screens.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class RegisterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.register.RegisterView target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is missing, so every one of
    // these views must exist in the layout. Each cast assumes the widget has the declared type.
    view = finder.findRequiredView(source, R.id.bhm_register_view_entry_button, "field 'mRegisterButton' and method 'register'");
    target.mRegisterButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.bhm_facebook_view_entry_button, "field 'mFbRegisterButton'");
    target.mFbRegisterButton = (Button) view;
    view = finder.findRequiredView(source, R.id.bhm_register_view_name_edittext, "field 'mNameEditText'");
    target.mNameEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.bhm_register_view_email_edittext, "field 'mEmailEditText'");
    target.mEmailEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.bhm_register_view_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.bhm_register_view_password_confirm_edittext, "field 'mPasswordConfirmEditText'");
    target.mPasswordConfirmEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.bhm_login_view_top_text_with_skip_btn, "field 'mTopSkipText'");
    target.mTopSkipText = (TextView) view;
  }

  /**
   * Clears only the fields. The click listener already set on the register button stays attached
   * to that view.
   */
  public static void reset(com.syterix.fitmama.screens.register.RegisterView target) {
    target.mRegisterButton = null;
    target.mFbRegisterButton = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mPasswordConfirmEditText = null;
    target.mTopSkipText = null;
  }
}
