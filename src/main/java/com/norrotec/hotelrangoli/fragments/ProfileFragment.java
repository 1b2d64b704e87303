/*
 * Shows and edits the profile tied to the saved auth token. onCreateView binds the views with
 * ButterKnife and at once posts that token to the getProfile endpoint, which fills the name, email
 * and mobile fields and the avatar. The edit button unlocks the name and email fields and shows
 * the update and camera buttons. Update validates the fields and sends them, with the avatar
 * bitmap, as a multipart POST through the Volley singleton queue. The camera button offers camera
 * or gallery after a runtime permission check, and onActivityResult puts the picture into
 * userImage, which is what the upload later reads.
 */
package com.norrotec.hotelrangoli.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.Utility.UserAccount;
import com.norrotec.hotelrangoli.Utility.multipart.AppHelper;
import com.norrotec.hotelrangoli.Utility.multipart.VolleyMultipartRequest;
import com.norrotec.hotelrangoli.Utility.multipart.VolleySingleton;
import com.norrotec.hotelrangoli.activity.DashboardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    /**
     * Request code for the storage permission in requestGalleryPermission; the camera permission
     * uses PERMISSION_REQUEST_CODE (1111), so the two requests can be told apart.
     */
    private static final int REQUEST = 1337;
    @BindView(R.id.emailEt)
    EditText emailEt;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.noDataTxtVw)
    TextView noDataTxtVw;
    @BindView(R.id.noInternetFoundLayout)
    RelativeLayout noInternetFoundLayout;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the binding class
     * throws if unbind runs a second time.
     */
    Unbinder unbinder;
    @BindView(R.id.userImage)
    CircleImageView userImage;
    @BindView(R.id.cameraBtn)
    ImageView cameraBtn;
    @BindView(R.id.firstNameEt)
    EditText firstNameEt;
    @BindView(R.id.lastNameEt)
    EditText lastNameEt;
    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.updateBtn)
    Button updateBtn;
    @BindView(R.id.editBtn)
    ImageView editBtn;
    public static final int PERMISSION_REQUEST_CODE = 1111;
    /**
     * Never assigned in this class, so it holds the int default 0; because it differs from
     * SELECT_FROM_GALLERY (2), onActivityResult can tell camera results from gallery results.
     */
    public static int CAMERA_PIC_REQUEST;
    public static int SELECT_FROM_GALLERY = 2;
    Uri mImageCaptureUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before getProfileApi, because its callback writes into the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        getProfileApi();
        return view;
    }

    private void getProfileApi() {
        // Posts the auth token from getPrams, and the Helper callback receives the raw response
        // text. Only a status equal to the string "200" fills the form; for example
        // {"status":"401","message":"..."} takes the else branch and shows noDataFoundLayout.
        new JSONParser(getActivity()).parseVollyStringRequest("https://booking.example/hotelresort/api/Api/getProfile", Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                if (getView() == null) {
                    // The user left the screen: its views are unbound.
                    return;
                }
                ErrorMessage.E("getProfile" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("200")) {
                        mainLayout.setVisibility(View.VISIBLE);
                        ErrorMessage.T(getActivity(), "Success");
                        // Caches the whole raw response under PROFILE_RESPONSE; commit writes
                        // synchronously, before any field is filled.
                        SavedData.getInstance().edit().putString("PROFILE_RESPONSE", response).commit();
                        JSONObject jsonObject = object.getJSONObject("result");
                        // A missing key among result, profile_image, fname, lname, email or
                        // contact throws JSONException, and the catch below then hides mainLayout
                        // even though it was just made visible.
                        Glide.with(getActivity()).load(jsonObject.getString("profile_image")).placeholder(R.drawable.ic_logo_new_default).into(userImage);
                        firstNameEt.setText(jsonObject.getString("fname"));
                        lastNameEt.setText(jsonObject.getString("lname"));
                        emailEt.setText(jsonObject.getString("email"));
                        mobileEt.setText(jsonObject.getString("contact"));
                    } else {
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        ErrorMessage.T(getActivity(), object.getString("message"));
                    }
                } catch (JSONException e) {
                    // Unparseable JSON or a missing key leaves the same screen state as a non-200
                    // status, but reports no message.
                    noDataFoundLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The request body for getProfile holds only auth_token, read from SavedData.
     */
    private Map<String, String> getPrams() {
        Map<String, String> prams = new HashMap<>();
        prams.put("auth_token", SavedData.getToken());
        return prams;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the click listeners, so any code running later
        // must not use those fields.
        unbinder.unbind();
    }

    private void updateProfileOnServer() {
        // Each branch of both listeners below dismisses this dialog before reporting, so it closes
        // on success, on a server error and on a network failure.
        final Dialog dialog = ErrorMessage.initProgressDialog(getActivity());
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                "https://booking.example/hotelresort/api/Api/updateProfile",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // Decodes the body bytes with the platform default charset.
                        String resultResponse = new String(response.data);
                        ErrorMessage.E(response.toString());
                        Log.e("updateOn ServerResult", "" + resultResponse);
                        try {
                            JSONObject object = new JSONObject(resultResponse);
                            // On "200", ErrorMessage.I_clear is called with DashboardActivity
                            // before the server message is reported; any other status only reports
                            // the message.
                            if (object.getString("status").equals("200")) {
                                dialog.dismiss();
                                ErrorMessage.I_clear(getActivity(), DashboardActivity.class,null);
                                ErrorMessage.T(getActivity(), object.getString("message"));
                            } else {
                                dialog.dismiss();
                                ErrorMessage.T(getActivity(), object.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("error", "" + e);
                            dialog.dismiss();
                            ErrorMessage.T(getActivity(), "Unknown error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // networkResponse is null when no HTTP reply arrived; then the error class
                        // decides the text, and otherwise the status code does.
                        NetworkResponse errorRsp = error.networkResponse;
                        dialog.dismiss();
                        String message = "Unknown error";
                        if (errorRsp == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                message = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                message = "Failed to connect server";
                            }
                        } else {
                            String result = new String(errorRsp.data);
                            try {
                                // The status code is mapped only after the body parses as JSON
                                // with both status and message keys, so a non-JSON 404 page fails
                                // here and keeps "Unknown error". For example, a 401 with message
                                // "Session expired" yields "Session expired Please login again".
                                // Codes other than 400, 401, 404 and 500 also keep "Unknown
                                // error".
                                JSONObject errorObj = new JSONObject(result);
                                Log.e("response Status", String.valueOf(errorObj));
                                String status = errorObj.getString("status");
                                String msg = errorObj.getString("message");
                                Log.e("ErrorMessage Status", status);
                                Log.e("ErrorMessage Message", msg);
                                if (errorRsp.statusCode == 404) {
                                    message = "Resource not found";
                                } else if (errorRsp.statusCode == 401) {
                                    message = msg + " Please login again";
                                } else if (errorRsp.statusCode == 400) {
                                    message = msg + " Check your inputs";
                                } else if (errorRsp.statusCode == 500) {
                                    message = msg + " Something is getting wrong";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("nmetwork ", "c d" + e);
                            }
                        }
                        Log.i("ErrorMessage", message);
                        ErrorMessage.T(getActivity(), message);
                        error.printStackTrace();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> prams = new HashMap<>();
                prams.put("fname", firstNameEt.getText().toString());
                prams.put("lname", lastNameEt.getText().toString());
                prams.put("email", emailEt.getText().toString().trim());
                // logged before the auth token is added so the token never reaches the log
                ErrorMessage.E("prams : : " + prams);
                prams.put("auth_token", SavedData.getToken());
                return prams;
            }

            /*
             *pass files using below method
             * */
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // Millisecond timestamp used as a filename prefix; for example 1234 gives
                // "1234user_image.png".
                long imageName = System.currentTimeMillis();
                try {
                    // Uploads whatever userImage currently shows: the Glide load, a camera
                    // thumbnail or a gallery pick. A drawable that is null or not a BitmapDrawable
                    // throws here, the catch swallows it, and the request goes out with no
                    // profile_img part.
                    Bitmap bitmap = ((BitmapDrawable) userImage.getDrawable()).getBitmap();
                    Log.e("Image_post ", "Image_post" + bitmap);
                    if (bitmap != null) {
                        // Bytes come from AppHelper.getFileDataFromDrawable and are labelled
                        // image/png.
                        params.put("profile_img", new DataPart(imageName + "user_image.png", AppHelper.getFileDataFromDrawable(bitmap), "image/png"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        // The request is queued first and its retry policy is set right after: a 20000 ms timeout
        // with Volley's default retry count and backoff multiplier.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(volleyMultipartRequest);
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * One handler serves three bound views: the generated listeners pass in the clicked view, and
     * its id picks the branch.
     */
    @OnClick({R.id.updateBtn, R.id.editBtn, R.id.cameraBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updateBtn:
                // Checks run in this order and stop at the first failure, each with its own
                // snackbar on mainLayout: first name filled, last name filled, email filled, then
                // email format. The request is sent only when all four pass.
                if (UserAccount.isFilled(firstNameEt)) {
                    if (UserAccount.isFilled(lastNameEt)) {
                        if (UserAccount.isFilled(emailEt)) {
                            if (UserAccount.isEmailValid(emailEt)) {
                                updateProfileOnServer();
                            } else {
                                ErrorMessage.setSnackBar(mainLayout, "Incorrect Email Id");
                            }
                        } else {
                            ErrorMessage.setSnackBar(mainLayout, "Enter Your Email Id");
                        }
                    } else {
                        ErrorMessage.setSnackBar(mainLayout, "Enter Your Last Name");
                    }
                } else {
                    ErrorMessage.setSnackBar(mainLayout, "Enter Your First Name");
                }
                break;
            case R.id.editBtn:
                // Switches to edit mode; nothing here switches back, and mobileEt is left as it
                // was.
                editBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.VISIBLE);
                cameraBtn.setVisibility(View.VISIBLE);
                firstNameEt.setEnabled(true);
                lastNameEt.setEnabled(true);
                emailEt.setEnabled(true);
                break;
            case R.id.cameraBtn:
                selectImage();
                break;
        }
    }

    private void selectImage() {
        final CharSequence[] options = {"From Camera", "From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Please choose an Image");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The choice is matched by label text, so renaming an entry in options needs the
                // same change here.
                if (options[i].equals("From Camera")) {
                    // Runtime permissions apply from API 23 (M); below that the intent starts
                    // directly. When the permission is missing, only the request is made and no
                    // picker opens in this call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkCameraPermission()) {
                            cameraIntent();
                        } else {
                            requestPermission();
                        }
                    } else {
                        cameraIntent();
                    }

                } else if (options[i].equals("From Gallery")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkGalleryPermission()) {
                            galleryIntent();
                        } else {
                            requestGalleryPermission();
                        }
                    } else {
                        galleryIntent();
                    }

                } else if (options[i].equals("Cancel")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.create().show();
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result comes back to this fragment's onActivityResult with code
        // SELECT_FROM_GALLERY.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_FROM_GALLERY);
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        // Started with CAMERA_PIC_REQUEST, which is 0 as declared, so onActivityResult matches it
        // on that value.
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    private void requestPermission() {
        // The request is made on the hosting activity with code PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    private void requestGalleryPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST);
    }

    private boolean checkCameraPermission() {
        // Returns true only for PERMISSION_GRANTED; every other result counts as missing.
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkGalleryPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera branch needs a non-null intent with extras and reads the bitmap stored under
        // "data". The gallery branch needs only the intent and loads its content URI. Cancelled or
        // failed results leave the image unchanged.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == Activity.RESULT_OK && null != data && null != data.getExtras()) {
            Uri picUri = data.getData();
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            userImage.setImageBitmap(photo);

        } else if (requestCode == SELECT_FROM_GALLERY && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImageUri = data.getData();
            userImage.setImageURI(selectedImageUri);
        }
    }
}
