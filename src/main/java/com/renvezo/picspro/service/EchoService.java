/*
 * Declares the Retrofit endpoints the app uses to fetch its remote catalogue: effects,
 * backgrounds, templates, neon and drip assets, status quotes, stickers and watermarks. Most
 * resources come in two steps: a call that lists categories, then a media call that takes one of
 * those category ids as the category_id query parameter. Each method only builds a Call. Nothing
 * is sent until the caller executes or enqueues it, and each Call can run once.
 */
package com.renvezo.picspro.service;

import com.renvezo.picspro.model.DripBackgroundDataModel;
import com.renvezo.picspro.model.DripBackgroundLayerModel;
import com.renvezo.picspro.model.DripEffectModel;
import com.renvezo.picspro.model.EffectModelClass;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.model.MainScreenTemplateBackgroundData;
import com.renvezo.picspro.model.NameOfCategory;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.renvezo.picspro.model.NeonEffectModel;
import com.renvezo.picspro.model.QuotesCateGoryNameModel;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;
import com.renvezo.picspro.model.SliderDataModel;
import com.renvezo.picspro.model.StickersCategoryNameModel;
import com.renvezo.picspro.model.WaterMarkModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they are resolved against the base URL of the Retrofit instance
 * that creates this interface.
 */
public interface EchoService {

    @GET("effect-lists")
    Call<ResponseData<ArrayList<EffectModelClass>>> getEffectData();

    @GET("background-categories-with-media")
    Call<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> getMainScreenBackgroundData();

    @GET("template-categories-with-media")
    Call<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> getMainScreenTemplateData();

    /**
     * The categoryId is sent as a category_id query parameter. Retrofit leaves out a query
     * parameter whose value is null, so a null id calls the endpoint with no category filter.
     */
    @GET("background-categories-media")
    Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> getBackgroundDataList(@Query("category_id") String categoryId);

    @GET("template-categories-media")
    Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> getTemplateDataList(@Query("category_id") String categoryId);

    /**
     * Unlike the list endpoints, this one wraps a single SliderDataModel in ResponseData.
     */
    @GET("template-background-categories")
    Call<ResponseData<SliderDataModel>> getSliderDataList();

    @GET("background-categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNameBackgroundData();

    @GET("template-categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNameTemplateData();

    @GET("neon-categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNeonCategoryName();

    @GET("neon-categories-media")
    Call<ResponseData<ArrayList<NeonEffectModel>>> getNeonEffectList(@Query("category_id") String categoryId);

    @GET("neon-background-categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNeonBackgroundNameList();

    @GET("neon-background-categories-media")
    Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> getNeonBackgroundList(@Query("category_id") String categoryId);

    @GET("status-category")
    Call<ResponseData<ArrayList<QuotesCateGoryNameModel>>> getStatuesCategoryData();

    @FormUrlEncoded
    @POST("status")
    Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> getStatuesSubCategoryData(@Field("offset") int offset, @Query("category") String category);

    @GET("sticker-categories")
    Call<ResponseData<ArrayList<StickersCategoryNameModel>>> getStickersData();

    @GET("sticker-categories-media")
    Call<ResponseData<ArrayList<StickersCategoryNameModel>>> getStickersSubCategoryData(@Query("category_id") String categoryId);

    @GET("watermarks")
    Call<ResponseData<ArrayList<WaterMarkModel>>> getWaterMarkData();

    @GET("drip-background-categories")
    Call<ResponseData<ArrayList<DripBackgroundDataModel>>> getDripBackgroundData();

    @GET("drip-background-categories-media")
    Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> getDripBackgroundLayerData(@Query("category_id") String categoryId);

    /**
     * This is the only endpoint whose response is parsed straight into its model, without the
     * ResponseData wrapper.
     */
    @GET("drips")
    Call<DripEffectModel> getDripEffect();
}
