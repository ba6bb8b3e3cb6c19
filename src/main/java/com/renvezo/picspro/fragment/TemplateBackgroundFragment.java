/*
 * Builds the home screen of templates and backgrounds. When the view is created it checks
 * connectivity and either shows a retry panel or runs setupContent, which resets the lists,
 * fetches slider categories through SliderDataCallback and loads the template grid. The background
 * grid is fetched only when its tab is first opened, and a tab click refetches either grid while
 * its list is still empty. The static spinKitCard doubles as a busy flag: fetches show it, their
 * callbacks hide it, and the tab handlers do nothing while it is visible. The creativity entry
 * appears only when the app's external directory holds files, and this is rechecked on every
 * resume.
 */
package com.renvezo.picspro.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.renvezo.picspro.adapter.MainScreenBackgroundAdapter;
import com.renvezo.picspro.adapter.MainScreenTemplateAdapter;
import com.renvezo.picspro.dashboard.BaseActivity;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.model.MainScreenTemplateBackgroundData;
import com.renvezo.picspro.model.TopSlideCategoryModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.Utiles;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment showing two tabbed grids, templates and backgrounds, under a category slider and an
 * optional "my creativity" entry; each grid is fetched once per view and kept until its list is
 * non-empty.
 */
public class TemplateBackgroundFragment extends Fragment {

    @BindView(com.renvezo.picspro.R.id.iv_templete_image_top)
    ImageView templateTop;
    @BindView(com.renvezo.picspro.R.id.iv_background_image_top)
    ImageView backgroundTop;
    @BindView(com.renvezo.picspro.R.id.tv_template)
    TextView templateTextView;
    @BindView(com.renvezo.picspro.R.id.tv_background)
    TextView backgroundTextView;
    @BindView(com.renvezo.picspro.R.id.rl_background_recy)
    RecyclerView backgroundRecyclerView;
    @BindView(com.renvezo.picspro.R.id.rl_template_recy)
    RecyclerView templateRecyclerView;
    @BindView(com.renvezo.picspro.R.id.ll_internet_connection)
    LinearLayout internetConnection;
    @BindView(com.renvezo.picspro.R.id.data_layout)
    RelativeLayout dataLayout;
    @BindView(com.renvezo.picspro.R.id.imageSlider)
    SliderView sliderView;
    /**
     * Filled by SliderDataCallback with template categories followed by background categories, and
     * passed whole to the slider adapter.
     */
    public final ArrayList<TopSlideCategoryModel> topSlideCategories = new ArrayList<>();

    /**
     * Loading indicator, static so that SliderDataCallback can hide it without a fragment
     * reference; it is reassigned each time a view is created.
     */
    public static CardView spinKitCard;
    /**
     * Raw server results for each tab. An empty list is what makes a tab click start a fetch,
     * while the adapters receive a separate list with null placeholders interleaved.
     */
    public final ArrayList<MainScreenTemplateBackgroundData> templateData = new ArrayList<>();
    public final ArrayList<MainScreenTemplateBackgroundData> backgroundData = new ArrayList<>();

    /**
     * Absolute paths of the entries in the external directory, rebuilt by loadCreativityPaths;
     * here only its size is used.
     */
    public final ArrayList<String> creativityPaths = new ArrayList<>();
    @BindView(com.renvezo.picspro.R.id.ll_my_creativity)
    LinearLayout myCreativity;

    /**
     * Replaced with fresh instances on every setupContent, so a response callback fills whichever
     * adapter the field holds when the callback runs.
     */
    public MainScreenBackgroundAdapter backgroundAdapter;
    public MainScreenTemplateAdapter templateAdapter;
    public final ArrayList<MainScreenSubTemplateBackgroundData> subTemplateData = new ArrayList<>();

    public TemplateBackgroundFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.renvezo.picspro.R.layout.fragment_images, container, false);

        // Binding must come before any use of the annotated fields; spinKitCard is not bound and
        // is looked up by hand on the next line.
        ButterKnife.bind(this, view);

        spinKitCard = view.findViewById(com.renvezo.picspro.R.id.cv_spin_kit);

        // When offline, shows the retry panel (its click runs onClickConnection) and skips all
        // network loading; when online, hides the panel and starts loading.
        if (!Utiles.isConnectingToInternet(getActivity())) {
            internetConnection.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            spinKitCard.setVisibility(View.GONE);
            Toast.makeText(getActivity(), com.renvezo.picspro.R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            internetConnection.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            setupContent();
        }

        return view;
    }

    @Override
    public final void onResume() {
        // Runs on each resume, so the creativity entry follows the directory's current contents
        // every time the fragment comes back.
        super.onResume();
        loadCreativityPaths();
    }

    /**
     * Rebuilds creativityPaths from the external directory and shows the creativity entry only
     * when at least one path was found. An exception while listing is logged, and the entry's
     * visibility is then decided from whatever was collected before it.
     */
    public final void loadCreativityPaths() {
        creativityPaths.clear();
        File dir = new File(Utiles.getExternalDirectoryPath(getActivity()));
        File[] fList = dir.listFiles();
        try {
            if (dir.exists()) {
                for (File file : fList) {
                    creativityPaths.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }

        if (creativityPaths.size() == 0) {
            myCreativity.setVisibility(View.GONE);
        } else {
            myCreativity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onCreateView and from the retry click. Each call gives both grids new layout
     * managers and adapters, starts the slider and template requests, and fetches only the
     * template tab's data up front.
     */
    public final void setupContent() {
        loadCreativityPaths();

        backgroundAdapter = new MainScreenBackgroundAdapter(getActivity());
        templateAdapter = new MainScreenTemplateAdapter(getActivity());
        // A new view keeps this fragment's lists; its fresh adapters start from empty ones.
        topSlideCategories.clear();
        templateData.clear();
        backgroundData.clear();

        EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);

        // Asynchronous: the callback appends to topSlideCategories and installs the slider adapter
        // when it returns, independently of the template request below.
        apiService.getSliderDataList().enqueue(new SliderDataCallback(this));

        // Two columns where every fifth position (4, 9, 14, ...) spans both, matching where the
        // loaders put their ad rows.
        backgroundRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2){{
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if((position + 1) % 5 == 0){
                        return 2;
                    }else {
                        return 1;
                    }
                }
            });
        }});
        backgroundRecyclerView.setAdapter(backgroundAdapter);
        backgroundRecyclerView.setNestedScrollingEnabled(false);

        templateRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2){{
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if((position + 1) % 5 == 0){
                        return 2;
                    }else {
                        return 1;
                    }
                }
            });
        }});
        templateRecyclerView.setAdapter(templateAdapter);
        templateRecyclerView.setNestedScrollingEnabled(false);


        // Shows the spinner, so tab clicks are ignored until the template response or failure
        // arrives.
        loadTemplateData();

        // Load native ad
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getResources().getString(com.renvezo.picspro.R.string.NATIVE_AD_ID));
        // Requests a native ad using the unit id from string resources; the loaded-ad callback and
        // the failure callback are both empty.
        builder.forNativeAd(nativeAd -> {
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Greys both tab labels and hides both grids, then highlights the given label and shows the
     * given grid, so exactly one grid is visible. Callers must pass a matching label and grid.
     */
    public final void selectTab(TextView textView, RecyclerView recyclerView) {
        backgroundTextView.setTextColor(getResources().getColor(com.renvezo.picspro.R.color.grey));
        templateTextView.setTextColor(getResources().getColor(com.renvezo.picspro.R.color.grey));
        textView.setTextColor(getResources().getColor(com.renvezo.picspro.R.color.blue));
        templateRecyclerView.setVisibility(View.GONE);
        backgroundRecyclerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner, then appends the template response to templateData and gives the adapter
     * a copy with null slots. On an unsuccessful response or a failure only the spinner is hidden,
     * leaving templateData unchanged, so after a fresh setupContent the next tab click retries.
     */
    public final void loadTemplateData() {
        spinKitCard.setVisibility(View.VISIBLE);
        EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);
        apiService.getMainScreenTemplateData().enqueue(new Callback<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> response) {
                if (response.isSuccessful()) {
                    templateData.addAll(response.body().getData());

                    ArrayList<Object> items = new ArrayList<>();
                    for (int i = 0; i < templateData.size(); i++) {
                        // A null goes in before an item whenever the item would otherwise land at
                        // index 4, 9, 14 and so on. With six items d0 to d5, the list becomes d0
                        // d1 d2 d3 null d4 d5, seven entries.
                        if ((items.size() + 1) % 5 == 0) {
                            items.add(null);
                        }
                        items.add(templateData.get(i));
                    }

                    templateAdapter.setItems(items);
                    templateAdapter.notifyDataSetChanged();
                }
                // Hidden on both outcomes, which re-enables the tab handlers.
                spinKitCard.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> call, Throwable t) {
                spinKitCard.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(com.renvezo.picspro.R.id.ll_template)
    public void onClickTemplate() {

        // Ignores tab clicks while any fetch that shows the spinner is running, including the
        // initial template load.
        if (spinKitCard.getVisibility() == View.VISIBLE )
            return;

        selectTab(templateTextView, templateRecyclerView);
        // Refetches only when nothing has been loaded yet; a list that is already filled is kept
        // and simply shown.
        if (templateData.size() == 0) {
            loadTemplateData();
        }
    }

    /**
     * Mirrors onClickTemplate for the background grid but performs the fetch inline, with the same
     * null-slot placement as loadTemplateData.
     */
    @OnClick(com.renvezo.picspro.R.id.ll_background)
    public void onClickBackground() {
        if (spinKitCard.getVisibility() == View.VISIBLE )
            return;

        selectTab(backgroundTextView, backgroundRecyclerView);
        if (backgroundData.size() == 0) {
            spinKitCard.setVisibility(View.VISIBLE);
            EchoService apiService = VideoMotionClient.getContentClient().create(EchoService.class);
            apiService.getMainScreenBackgroundData().enqueue(new Callback<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>>() {
                @Override
                public void onResponse(Call<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> response) {
                    if (response.isSuccessful()) {
                        backgroundData.addAll(response.body().getData());

                        ArrayList<Object> items = new ArrayList<>();
                        for (int i = 0; i < backgroundData.size(); i++) {
                            if ((items.size() + 1) % 5 == 0 ) {
                                items.add(null);
                            }
                            items.add(backgroundData.get(i));
                        }

                        backgroundAdapter.setItems(items);
                        backgroundAdapter.notifyDataSetChanged();
                    }
                    spinKitCard.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ResponseData<ArrayList<MainScreenTemplateBackgroundData>>> call, Throwable t) {
                    spinKitCard.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Retry handler for the offline panel. It repeats the connectivity check from onCreateView,
     * and when online it calls setupContent again, which empties the lists and replaces the
     * adapters.
     */
    @OnClick(com.renvezo.picspro.R.id.ll_internet_connection)
    public void onClickConnection() {
        if (!Utiles.isConnectingToInternet(getActivity())) {
            internetConnection.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            spinKitCard.setVisibility(View.GONE);
            Toast.makeText(getActivity(), com.renvezo.picspro.R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            internetConnection.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            setupContent();
        }
    }

    @OnClick(com.renvezo.picspro.R.id.ll_my_creativity)
    public void onClickMyCreativity() {
        // The host activity must be a BaseActivity or the cast throws ClassCastException. When the
        // activity allows the click, it stores action code 15 on the activity and then asks it to
        // show an interstitial ad.
        if (((BaseActivity) getActivity()).isClickAllowed()) {

            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.menuAction = 15;
            baseActivity.showInterstitialAd();
        }

    }

}
