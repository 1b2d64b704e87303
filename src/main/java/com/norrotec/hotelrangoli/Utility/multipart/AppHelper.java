package com.norrotec.hotelrangoli.Utility.multipart;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class AppHelper {

    /**
     * The bitmap as PNG bytes, for a multipart file part.
     */
    public static byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
