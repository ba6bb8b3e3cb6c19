/*
 * Drives QuotesActivity under Robolectric against the server that TestSupport.startServer sets up,
 * and checks the screen through its fields and views. The tests cover the first category's tabs
 * and quotes loading, a tapped quote finishing the screen with its image link, a tab change
 * replacing the list, a late reply for another category being ignored, error and empty replies
 * hiding the progress, and close cancelling. Most tests get their activity from open(), which
 * waits until quotes are shown, so their assertions run against a loaded list.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.model.QuotesCateGoryNameModel;
import com.renvezo.picspro.model.QuotesSubCategoryDataListModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/** The quote screen: its category tabs, the tapped quote returned as the result, and close. */
@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    /**
     * Root URL returned by startServer; expected image links are built from it, so assertions do
     * not depend on the host or port.
     */
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.startServer();
    }

    /** The screen, started with the editor's intent, once the first category's quotes have arrived. */
    private QuotesActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class);
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        // The null check comes first because polling may start before the adapter exists; the
        // condition then simply fails instead of throwing.
        TestSupport.idleUntil(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void tappedQuoteIsReturnedToTheEditor() {
        QuotesActivity quotes = open();
        // Two tabs, "Love" first, and 10 quotes are what the test server serves for the category
        // list and the Love category.
        assertEquals(2, quotes.tabLayout.getTabCount());
        assertEquals("Love", quotes.tabLayout.getTabAt(0).getText().toString());
        assertEquals(10, quotes.adapter.getItemCount());
        // The pager's first page holds the RecyclerView; its first item's background image is the
        // view that picks a quote when clicked.
        RecyclerView list = quotes.statuesPager.getChildAt(0).findViewById(R.id.rv_page_items);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_back_ground_image).performClick();

        assertTrue(quotes.isFinishing());
        // 200 is the screen's own result code, not Activity.RESULT_OK, which is -1.
        assertEquals(200, shadowOf(quotes).getResultCode());
        assertEquals(base + "files/quote_love_1.png", shadowOf(quotes).getResultIntent().getStringExtra(StringUtils.IMAGE_PATH));
    }

    @Test
    public void tabChangeLoadsTheChosenCategory() {
        QuotesActivity quotes = open();
        quotes.tabLayout.getTabAt(1).select();
        // Life has 3 quotes, so waiting for exactly 3 shows the Love list was replaced; appending
        // would give 10 + 3 = 13 and time out.
        TestSupport.idleUntil(() -> quotes.adapter.getItemCount() == 3);
        assertEquals(base + "files/quote_life_1.png", quotes.subCategories.get(0).getImage());
        assertEquals(1, quotes.statuesPager.getCurrentItem());
        assertEquals(View.GONE, quotes.findViewById(R.id.progress_bars).getVisibility());
    }

    /** A reply for a tab left before it arrived is not added to the shown category's quotes. */
    @Test
    public void aLateReplyForAnotherTabIsDropped() throws Exception {
        QuotesActivity quotes = open();
        // The Life request, page 0, is made directly and run synchronously, then handed to a
        // refresh callback while the screen still shows Love.
        Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> life = VideoMotionClient.getStatusClient()
                .create(EchoService.class).getStatuesSubCategoryData(0, "Life");
        new QuotesSubCategoryRefreshCallback(quotes).onResponse(life, life.execute());
        // Still 10 items and a Love image first, so the Life reply was neither appended nor
        // swapped in.
        assertEquals(10, quotes.adapter.getItemCount());
        assertEquals(base + "files/quote_love_1.png", quotes.subCategories.get(0).getImage());
    }

    /** Error statuses and an empty category list leave the screen without tabs, its progress hidden. */
    @SuppressWarnings("unchecked")
    @Test
    public void errorStatusesAndAnEmptyListShowNoTabs() throws Exception {
        // A path the server does not have gives error statuses; it is set before the activity is
        // built so the activity's own requests use it.
        VideoMotionClient.serverUrl = base + "missing/";
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        TestSupport.idleUntil(() -> quotes.progressBar.getVisibility() == View.GONE);
        Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> love = VideoMotionClient.getStatusClient()
                .create(EchoService.class).getStatuesSubCategoryData(0, "Love");
        // Progress is made visible again before each callback, so each GONE check proves that this
        // callback hid it.
        quotes.progressBar.setVisibility(View.VISIBLE);
        new QuotesSubCategoryCallback(quotes).onResponse(love, love.execute());
        assertEquals(View.GONE, quotes.progressBar.getVisibility());
        quotes.progressBar.setVisibility(View.VISIBLE);
        // The call argument is null, so this path depends on the callback not reading it; Gson
        // parses into the raw ResponseData class, hence the unchecked cast.
        new QuotesCategoryCallback(quotes).onResponse(null, Response.success(
                (ResponseData<ArrayList<QuotesCateGoryNameModel>>) new Gson().fromJson("{\"data\":[]}", ResponseData.class)));
        assertEquals(View.GONE, quotes.progressBar.getVisibility());
        assertEquals(0, quotes.tabLayout.getTabCount());
    }

    @Test
    public void closeReturnsNoQuote() {
        QuotesActivity quotes = open();
        // Close must cancel with no result intent, unlike a tapped quote.
        quotes.findViewById(R.id.iv_close).performClick();
        assertTrue(quotes.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quotes).getResultCode());
        assertNull(shadowOf(quotes).getResultIntent());
    }
}
