/*
 * Quotes screen: onCreate makes sure VideoMotionClient has a server URL, inflates and binds the
 * layout, shows the progress bar and enqueues the category request with a QuotesCategoryCallback
 * that holds this activity. The lists, adapter and bound views can be reached from outside the
 * class, so code holding the activity can work with them. The close button just finishes the
 * screen.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.QuotesAdapter;
import com.renvezo.picspro.model.QuotesCateGoryNameModel;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;

import java.util.ArrayList;

public class QuotesActivity extends AppCompatActivity {

    public final ArrayList<QuotesCateGoryNameModel> categories = new ArrayList<>();
    public final ArrayList<QuotesSubCategoryDataListModel> subCategories = new ArrayList<>();
    public QuotesAdapter adapter;

    @BindView(R.id.progress_bars)
    @SuppressLint("NonConstantResourceId")
    ProgressBar progressBar;
    @BindView(R.id.vp_status_image)
    @SuppressLint("NonConstantResourceId")
    ViewPager statuesPager;
    @BindView(R.id.tabLayout)
    @SuppressLint("NonConstantResourceId")
    TabLayout tabLayout;

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_close)
    public void onClickClose() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Filled only when null, so a URL set earlier elsewhere is kept, and it is in place before
        // the request below is built.
        if (VideoMotionClient.serverUrl == null) {
            VideoMotionClient.serverUrl = getString(R.string.server_url);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        ButterKnife.bind(this);
        // Made visible before the request starts, to cover the wait for the response.
        progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getStatusClient()
                .create(EchoService.class)
                .getStatuesCategoryData()
                .enqueue(new QuotesCategoryCallback(this));
    }

}
