/*
 * Binds the login layout's views to LoginView's fields and wires the login button's click to
 * target.login(). inject looks up each id through the finder, casts the view to the field's widget
 * type and stores it. reset nulls the same eight fields, so calling reset after inject releases
 * every view that inject stored.
 */
package com.syterix.fitmama.screens.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class LoginView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.login.LoginView target, Object source) {
    View view;
    
    // findRequiredView is given the quoted field description for its error when the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.bhm_facebook_view_entry_button, "field 'mFacebookButton'");
    target.mFacebookButton = (Button) view;
    
    view = finder.findRequiredView(source, R.id.bhm_login_view_entry_button, "field 'mLoginButton' and method 'login'");
    target.mLoginButton = (Button) view;
    // The listener captures the final target, so each tap calls login() on the same LoginView that
    // was injected.
    view.setOnClickListener(
      new Button.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          
          target.login();
          
        }
      }
    );
    
    view = finder.findRequiredView(source, R.id.bhm_login_view_email_edittext, "field 'mEmailEditText'");
    target.mEmailEditText = (EditText) view;
    
    view = finder.findRequiredView(source, R.id.bhm_login_view_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) view;
    
    view = finder.findRequiredView(source, R.id.bhm_login_view_forgotten_password_textview, "field 'mForgottenPasswordTextView'");
    target.mForgottenPasswordTextView = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.bhm_login_view_top_text_with_skip_btn, "field 'mTopSkipText'");
    target.mTopSkipText = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mWaitLayout'");
    // mWaitLayout is declared as a plain View, so no cast is applied here.
    target.mWaitLayout = view;
    
    view = finder.findRequiredView(source, R.id.bhm_login_screen_view_flipper, "field 'mViewFlipper'");
    target.mViewFlipper = (ViewFlipper) view;
  }
  
  /**
   * Clears every field that inject assigned, in the same order.
   */
  public static void reset(com.syterix.fitmama.screens.login.LoginView target) {
    target.mFacebookButton = null;
    target.mLoginButton = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mForgottenPasswordTextView = null;
    target.mTopSkipText = null;
    target.mWaitLayout = null;
    target.mViewFlipper = null;
  }
}
