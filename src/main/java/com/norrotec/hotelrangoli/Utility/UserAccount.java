package com.norrotec.hotelrangoli.Utility;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Form checks. Note that isEmpty answers true when the field is filled: every caller goes on when
 * it returns true and shows its "Enter ..." message otherwise.
 */
public class UserAccount {

    public static boolean isEmpty(EditText editText) {
        return !TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isEmailValid(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }
}
