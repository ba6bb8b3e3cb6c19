/*
 * Loads the templates or backgrounds of the tapped top-slider category into
 * TemplateBackgroundFragment through the EchoService client. The fragment's static spinKitCard
 * acts as a busy flag: a tap while it is visible is ignored, and this listener makes it visible
 * before sending the request. No new request can start until something hides the card again. The
 * fragment's old list is cleared before the call, so the callback fills an empty list.
 */
package com.renvezo.picspro.adapter;

import android.util.Log;
import android.view.View;

import com.renvezo.picspro.fragment.SliderTemplateDataCallback;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;
import com.renvezo.picspro.model.TopSlideCategoryModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

public final class TopSliderClickListener implements View.OnClickListener {
    public final TopSliderAdapter adapter;
    public final TopSlideCategoryModel model;

    public TopSliderClickListener(TopSliderAdapter adapter, TopSlideCategoryModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (TemplateBackgroundFragment.spinKitCard.getVisibility() == View.GONE){
            TopSlideCategoryModel topSliderModel = model;

            Log.e("ID", "onClick: "+topSliderModel.getId()+" "+topSliderModel.isBackground());

            TemplateBackgroundFragment fragment = adapter.fragment;
            // The service takes the category id as a string. isBackground picks one of the two
            // list endpoints and is also handed to the callback together with the fragment.
            String id = String.valueOf(topSliderModel.getId());
            boolean isBackground = topSliderModel.isBackground();
            // The result is unused; the call only dereferences the fragment, so a null fragment
            // fails here before the card is shown.
            fragment.getClass();

            // Show the progress bar
            TemplateBackgroundFragment.spinKitCard.setVisibility(View.VISIBLE);

            // Clear any existing template data before making a new request
            fragment.subTemplateData.clear();

            // Create an instance of EchoService to make API calls
            EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);

            // Fetch background data or template data depending on the selected category
            (isBackground ? apiService.getBackgroundDataList(id) : apiService.getTemplateDataList(id))
                    .enqueue(new SliderTemplateDataCallback(fragment, isBackground));
        }
    }
}
