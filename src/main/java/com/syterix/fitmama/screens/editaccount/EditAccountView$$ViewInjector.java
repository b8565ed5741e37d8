package com.syterix.fitmama.screens.editaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

/**
 * A ViewInjector for a {@link EditAccountView} instance.
 */
public class EditAccountView$$ViewInjector {
    /**
     * Injects the views and click handler of the provided instance of type {@link EditAccountView}.
     */
    public static void inject(ButterKnife.Finder finder, final EditAccountView target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.bhm_account_name_edittext, "field 'mNameEditText'");
        target.mNameEditText = (EditText) view;
        view = finder.findRequiredView(source, R.id.bhm_account_email_edittext, "field 'mEmailEditText'");
        target.mEmailEditText = (EditText) view;
        view = finder.findRequiredView(source, R.id.bhm_account_save_button, "field 'mSaveButton' and method 'changeInfo'");
        target.mSaveButton = (Button) view;
        // This listener is how the @OnClick annotation reaches changeInfo.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.changeInfo();
            }
        });
    }

    /**
     * Resets all the annotated fields and methods in the provided object to default values.
     */
    public static void reset(EditAccountView target) {
        // Only fields are cleared. The click listener stays on the button.
        target.mNameEditText = null;
        target.mEmailEditText = null;
        target.mSaveButton = null;
    }
}
