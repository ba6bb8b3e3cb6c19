/*
 * Handles a tap on a quote item by sending that item's image path back to the hosting
 * QuotesActivity as its result and closing the activity. The adapter's context is cast without a
 * check, so this listener works only inside QuotesActivity.
 */
package com.renvezo.picspro.adapter;

import android.content.Intent;
import android.view.View;

import com.renvezo.picspro.dashboard.QuotesActivity;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;
import com.renvezo.picspro.utils.StringUtils;

public final class QuotesItemClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final QuotesSubCategoryDataListModel model;

    public QuotesItemClickListener(QuotesAdapter adapter, QuotesSubCategoryDataListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {

        QuotesActivity quotesActivity = (QuotesActivity) adapter.context;
        String string = model.getImage();

        Intent intent = new Intent();
        intent.putExtra(StringUtils.IMAGE_PATH, string);
        // The caller that started QuotesActivity for a result gets result code 200 and the
        // IMAGE_PATH extra once finish() runs.
        quotesActivity.setResult(200, intent);
        quotesActivity.finish();

    }
}
