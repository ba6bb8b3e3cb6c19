/*
 * Retrofit endpoint that fetches the ad list as an ApiResponse wrapping a list of AdItem entries.
 */
package com.renvezo.picspro.apiService;

import java.util.ArrayList;

import app.api.AdItem;
import app.api.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("com.renvezo.picspro")
    Call<ApiResponse<ArrayList<AdItem>>> getAdsData();

}
