/*
 * Binds ContactsView's four widget fields to views found by id in the given source and wires the
 * send button's click to sendFeedback; reset sets the same four fields back to null.
 */
package com.syterix.fitmama.screens.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

public class ContactsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syterix.fitmama.screens.contacts.ContactsView target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and names the field from the description
    // string, so every bound view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bhm_wait_screen_progressbar, "field 'mWaitView'");
    target.mWaitView = view;
    view = finder.findRequiredView(source, R.id.bhm_contacts_screen_send_button, "field 'mSendButton' and method 'sendFeedback'");
    target.mSendButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          // A click calls the same method that the keyboard Done action calls.
          target.sendFeedback();
        }
      });
    target.mMessageEdittext = (EditText) finder.findRequiredView(source, R.id.bhm_contacts_screen_message_edittext, "field 'mMessageEdittext'");
    view = finder.findRequiredView(source, R.id.bhm_contacts_screen_subject_spinner, "field 'mSubjectSpinner'");
    target.mSubjectSpinner = (Spinner) view;
  }

  public static void reset(com.syterix.fitmama.screens.contacts.ContactsView target) {
    target.mWaitView = null;
    target.mSendButton = null;
    target.mMessageEdittext = null;
    target.mSubjectSpinner = null;
  }
}
