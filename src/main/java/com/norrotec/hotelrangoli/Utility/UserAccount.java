package com.norrotec.hotelrangoli.Utility;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Form checks: every caller goes on when a check returns true and shows its "Enter ..." message
 * otherwise.
 */
public class UserAccount {

    public static boolean isFilled(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isEmailValid(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }
}
