/*
 * Two-step sign-in by phone number over Retrofit. sendOtp posts the number; a 200 answer stores
 * that number and the answer's token in fields and reveals the OTP field. verifyOtp sends the OTP
 * with the stored number and token. A 200 answer saves the user to the preferences and the local
 * database and opens the dashboard in a new task. The base URL goes through
 * VolleySingleton.backendUrl, so Retrofit and Volley requests follow the same backend.url setting.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.Constant;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.LoadInterface;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.Utility.multipart.VolleySingleton;
import com.norrotec.hotelrangoli.database.datahelper.UserDataHelper;
import com.norrotec.hotelrangoli.database.datamodel.UserModel;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Launcher and sign-in screen: mobile number → userLogin → OTP → otpVerification → dashboard. With
 * a saved token it goes straight to the dashboard.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText mobileEt, otpEt;
    private LinearLayout otpLayout;
    /**
     * Built once in onCreate; its callbacks run on the main thread through the executor given
     * below.
     */
    private LoadInterface loadInterface;
    /**
     * The number the OTP was sent to and the token of that userLogin answer; the OTP is verified
     * against these, not against what the field holds later.
     */
    private String mobileStr = "", tokenStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a signed-in user never sees the form; return skips the
        // rest of onCreate, leaving the views and the service unset.
        if (!SavedData.getToken().equals("")) {
            ErrorMessage.I_clear(this, DashboardActivity.class, null);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        mobileEt = findViewById(R.id.mobileEt);
        otpEt = findViewById(R.id.otpEt);
        otpLayout = findViewById(R.id.otpLayout);
        Button sendOtpBtn = findViewById(R.id.sendOtpBtn);
        Button verifyOtpBtn = findViewById(R.id.verifyOtpBtn);

        loadInterface = new Retrofit.Builder()
                .baseUrl(VolleySingleton.backendUrl(Constant.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers are handled on the main thread (they show toasts and change views).
                .callbackExecutor(new Executor() {
                    // A single Handler on the main looper, to which each callback is posted in
                    // order.
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(LoadInterface.class);

        sendOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });
        verifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyOtp();
            }
        });
    }

    private void sendOtp() {
        // The final local keeps the number as typed at send time, so the callback stores that
        // number even if the field changes meanwhile.
        final String mobile = mobileEt.getText().toString().trim();
        if (mobile.equals("")) {
            ErrorMessage.T(this, "Enter mobile number");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("contact", mobile);
        loadInterface.userLogin(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // For a non-2xx status the answer is an empty object, so status is "" and the
                // toast below shows an empty message.
                JsonObject answer = answerOf(response);
                ErrorMessage.E("userLogin response" + answer);
                if (text(answer, "status").equals("200")) {
                    // Only a 200 answer replaces the stored number and token; a failed resend
                    // keeps any earlier pair.
                    mobileStr = mobile;
                    tokenStr = text(answer, "auth_token");
                    otpLayout.setVisibility(View.VISIBLE);
                }
                // The server's message is shown on success as well as on failure.
                ErrorMessage.T(LoginActivity.this, text(answer, "message"));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ErrorMessage.E("userLogin failure" + t);
                // Retrofit reports transport errors and replies that cannot be converted here, and
                // every such case is shown as no connection.
                ErrorMessage.T(LoginActivity.this, "No Internet Connection");
            }
        });
    }

    private void verifyOtp() {
        String otp = otpEt.getText().toString().trim();
        if (otp.equals("")) {
            ErrorMessage.T(this, "Enter OTP");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("otp", otp);
        // Sent as "" when no OTP request has succeeded yet, and so is the token.
        body.addProperty("contact", mobileStr);
        loadInterface.otpVerification(tokenStr, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject answer = answerOf(response);
                ErrorMessage.E("otpVerification response" + answer);
                if (text(answer, "status").equals("200")) {
                    saveUser(answer);
                    // I_clear already ends the task, and finish makes sure this screen goes either
                    // way.
                    ErrorMessage.I_clear(LoginActivity.this, DashboardActivity.class, null);
                    finish();
                } else {
                    ErrorMessage.T(LoginActivity.this, text(answer, "message"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ErrorMessage.E("otpVerification failure" + t);
                ErrorMessage.T(LoginActivity.this, "No Internet Connection");
            }
        });
    }

    /**
     * Saves the verified token, the name and contact, and stores the user.
     */
    private void saveUser(JsonObject answer) {
        // A 200 answer must carry result as an object: getAsJsonObject gives null when it is
        // absent, and text then fails on it.
        JsonObject user = answer.getAsJsonObject("result");
        String fname = text(user, "fname");
        String lname = text(user, "lname");
        // The token saved is the one from the userLogin answer, not anything in this verification
        // answer.
        SavedData.saveToken(tokenStr);
        // trim drops the joining space when a part is missing: for example, fname "A" and lname ""
        // give "A".
        SavedData.saveUserName((fname + " " + lname).trim());
        SavedData.saveUserContact(mobileStr);

        UserModel userModel = new UserModel();
        userModel.setUserId(text(user, "user_id"));
        userModel.setUserFirstName(fname);
        userModel.setUserLastName(lname);
        userModel.setUserEmail(text(user, "email"));
        userModel.setUserImage(text(user, "profile_image"));
        userModel.setUserPhone(mobileStr);
        new UserDataHelper(this).insertData(userModel);
    }

    /**
     * The JSON answer; an empty one when the server sent none.
     */
    private static JsonObject answerOf(Response<JsonObject> response) {
        // Retrofit's body is null for any non-2xx status; the empty object lets the callers read
        // every key as "".
        return response.body() != null ? response.body() : new JsonObject();
    }

    /**
     * The value under key as text, "" when absent or not a plain value (200 and "200" both give
     * "200").
     */
    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // getAsString gives a number's decimal text and a boolean's true or false; a nested
        // object, an array or a JSON null gives "".
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }
}
