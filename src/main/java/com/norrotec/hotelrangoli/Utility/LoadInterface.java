/*
 * Declares Retrofit POST endpoints that send and receive Gson JsonObject bodies; the paths are
 * relative and resolve against the base URL of whichever Retrofit instance builds it.
 */
package com.norrotec.hotelrangoli.Utility;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoadInterface {

    @POST("metrixplus/index.php/Api/TestApi/Login")
    Call<JsonObject> Employee_tracker(@Body JsonObject jsonObject);

    @POST("bakery/api/Api/userLogin")
    Call<JsonObject> userLogin(
            @Body JsonObject jsonObject);

    @POST("bakery/api/Api/otpVerification")
    Call<JsonObject> otpVerification(
            @Header("auth_token") String auth_token,
            @Body JsonObject jsonObject);

}
