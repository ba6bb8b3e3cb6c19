/*
 * Handles the slider-category response. On success it turns the server's template categories, and
 * then its background categories, into TopSlideCategoryModel entries and appends them to the
 * fragment's topSlideCategories, flagging which entries are backgrounds. It then installs a new
 * TopSliderAdapter that auto-cycles every four seconds. On failure it only hides the fragment's
 * shared static spinner. An unsuccessful status changes nothing.
 */
package com.renvezo.picspro.fragment;

import android.util.Log;
import android.view.View;

import com.renvezo.picspro.adapter.TopSliderAdapter;
import com.renvezo.picspro.model.SliderDataModel;
import com.renvezo.picspro.model.TopSlideCategoryModel;
import com.renvezo.picspro.service.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderDataCallback implements Callback<ResponseData<SliderDataModel>> {
  /**
   * The fragment whose list, activity and slider this callback fills; it is held for the whole
   * request.
   */
  public final TemplateBackgroundFragment fragment;

  public SliderDataCallback(TemplateBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Call<ResponseData<SliderDataModel>> call, Throwable t) {
    TemplateBackgroundFragment.spinKitCard.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Call<ResponseData<SliderDataModel>> call, Response<ResponseData<SliderDataModel>> response) {
    Log.e("TAG_SLIDE", "onResponse: "+response.toString());
    // The body is read only for a successful status, and all three parts of the result are read
    // from it.
    if (response.isSuccessful()) {

      for (int i = 0; i < response.body().getData().getTemplateCategory().size(); i++) {
        TopSlideCategoryModel einSlider = new TopSlideCategoryModel();
        einSlider.setId(response.body().getData().getTemplateCategory().get(i).getId());
        // false marks template categories and the second loop sets true for background ones, so
        // each entry records which server list it came from.
        einSlider.setBackground(false);
        einSlider.setName(response.body().getData().getTemplateCategory().get(i).getName());
        einSlider.setImage_url(response.body().getData().getTemplateCategory().get(i).getImage_url());
        // Appends to the fragment's list, which setupContent empties before each request.
        fragment.topSlideCategories.add(einSlider);
      }

      for (int i = 0; i < response.body().getData().getBackgroundCategory().size(); i++) {
        TopSlideCategoryModel einSlider = new TopSlideCategoryModel();
        einSlider.setId(response.body().getData().getBackgroundCategory().get(i).getId());
        einSlider.setBackground(true);
        einSlider.setName(response.body().getData().getBackgroundCategory().get(i).getName());
        einSlider.setImage_url(response.body().getData().getBackgroundCategory().get(i).getImage_url());
        fragment.topSlideCategories.add(einSlider);
      }

//                    set data to item view
      TopSliderAdapter sliderAdapter = new TopSliderAdapter(fragment.getActivity(), fragment.topSlideCategories, fragment);
      // A new adapter over the whole combined list replaces any previous one, and the fragment
      // itself is passed as the adapter's third argument.
      fragment.sliderView.setSliderAdapter(sliderAdapter);

      fragment.sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
      fragment.sliderView.startAutoCycle();

    }
  }
}
