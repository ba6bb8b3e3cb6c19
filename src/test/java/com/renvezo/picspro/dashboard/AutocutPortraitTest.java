/*
 * Tests the portrait slider and its "make portrait" flow against the shared content server, plus
 * the zip extraction in ZipFileManager. Each test fetches a category's items synchronously, wraps
 * them as the screen's extras and starts the activity. The make-portrait tests follow the flow
 * step by step: download and unzip, set the static preset paths, open the gallery for result, then
 * send a pick result that starts the cut-out screen. One test puts an unzipped folder in place
 * first to show that the download is skipped.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;
import com.renvezo.picspro.utils.ZipFileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The portrait screen, "make portrait" and the pick that opens the cut-out; the unzip. */
@RunWith(RobolectricTestRunner.class)
public class AutocutPortraitTest {

    @Before
    public void setUp() {
        // This points VideoMotionClient at the shared server that answers the list and zip
        // requests below.
        TestSupport.startServer();
    }

    /** Starts the screen with the extras BaseActivity sends for a main-screen card of this category. */
    private PortraitActivity start(boolean background, String categoryId, int position) throws Exception {
        // The items are fetched with a blocking execute, so the extras hold exactly what the
        // server lists for the category.
        EchoService service = VideoMotionClient.getContentClient().create(EchoService.class);
        ArrayList<MainScreenSubTemplateBackgroundData> items = (background ? service.getBackgroundDataList(categoryId)
                : service.getTemplateDataList(categoryId)).execute().body().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortraitActivity.class)
                .putExtra(StringUtils.TEMPLATES, Parcels.wrap(items))
                .putExtra(StringUtils.IS_BACKGROUND, background)
                .putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, position);
        return Robolectric.buildActivity(PortraitActivity.class, intent).setup().get();
    }

    @Test
    public void theSliderShowsTheCategoryAtTheChosenItemAndBackCloses() throws Exception {
        PortraitActivity activity = start(false, "11", 1);
        // The ViewPager2's first child is its internal RecyclerView, and its adapter holds one
        // page per item.
        RecyclerView pages = (RecyclerView) ((ViewGroup) activity.imageViewPager.getChildAt(0)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, activity.imageViewPager.getCurrentItem());
        // The test waits until the current page's image has loaded, which shows the slider opened
        // at position 1.
        TestSupport.idleUntil(() -> {
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(activity.imageViewPager.getCurrentItem());
            return page != null && ((ImageView) page.itemView.findViewById(R.id.iv_slider_image)).getDrawable() != null;
        });
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void makePortraitDownloadsUnzipsOpensTheGalleryAndThePickOpensTheCutout() throws Exception {
        PortraitActivity activity = start(true, "1", 0);
        activity.findViewById(R.id.cv_make_portrait).performClick();
        // The text changes at once on the click, before any idling.
        assertEquals("Please wait", activity.effectText.getText().toString());

        Intent[] pick = new Intent[1];
        TestSupport.idleUntil(() -> (pick[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_PICK, pick[0].getAction());
        // Request code 100 is the one that receiveResult matches the pick result against.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals("Downloaded successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Replace with your photo", activity.effectText.getText().toString());
        // Category 1's first item has id 101, and it names the unzipped folder whose
        // background.png becomes BG_IMAGE.
        String folder = Utiles.unZipBackgroundDataDirectoryPath(activity) + "101";
        assertEquals(new File(folder, "background.png").getAbsolutePath(), StringUtils.BG_IMAGE);
        // The downloaded zip's folder is gone after unzipping.
        assertFalse(new File(Utiles.downloadBackImage(activity) + "101").exists());

        File photo = TestSupport.photo(activity.getCacheDir(), "me.png", 60, 80, Color.WHITE, Color.BLUE);
        // TestSupport.pick registers a provider whose _data column returns the photo's path, so
        // the activity can resolve the content Uri to a file.
        shadowOf(activity).receiveResult(pick[0], Activity.RESULT_OK, TestSupport.pick(photo));
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ImageAutoCutActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), next[0].getStringExtra(StringUtils.IMAGE_PATH));
    }

    @Test
    public void aFailedDownloadStopsTheWaitAndSaysSo() throws Exception {
        PortraitActivity activity = start(true, "1", 0);
        // The first item is replaced by one with id 9 and a zip URL that the server answers with
        // an error.
        activity.pagerTemplates.set(0, new Gson().fromJson("{\"id\": 9, \"zip_url\": \"" + VideoMotionClient.serverUrl
                + "missing/9.zip\"}", MainScreenSubTemplateBackgroundData.class));
        activity.findViewById(R.id.cv_make_portrait).performClick();
        // The ripple runs while the download is in progress.
        assertTrue(activity.rippleBackground.isRippleAnimationRunning());

        TestSupport.idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.loadUserImageLoader.getVisibility());
        assertFalse(activity.rippleBackground.isRippleAnimationRunning());
        assertEquals("Make portrait", activity.effectText.getText().toString());
    }

    @Test
    public void anUnzippedTemplateIsReusedAndItsBackAndTopFilesArePicked() throws Exception {
        PortraitActivity activity = start(false, "11", 0);
        // The folder for item 1101 is created ahead of time with empty files, so the click finds
        // the template already unzipped.
        File folder = new File(Utiles.unZipTemplateDataDirectoryPath(activity) + "1101");
        folder.mkdirs();
        for (String name : new String[]{"back.png", "top.png", "preview.png"}) {
            new File(folder, name).createNewFile();
        }

        activity.findViewById(R.id.cv_make_portrait).performClick();
        // One idle is enough, because no download runs when the folder exists.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals(new File(folder, "back.png").getAbsolutePath(), StringUtils.BACK_IMAGE);
        assertEquals(new File(folder, "top.png").getAbsolutePath(), StringUtils.TOP_IMAGE);
        // Only the back and top paths are set for a template, and BG_IMAGE stays null.
        assertNull(StringUtils.BG_IMAGE);
        assertFalse(activity.rippleBackground.isRippleAnimationRunning());
    }

    @Test
    public void unzipPutsEveryFileDirectlyInTheItemFolderAndNeverThrows() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "nested.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The zip holds a directory entry, a file inside that directory and a top-level file.
            for (String name : new String[]{"layers/", "layers/back.png", "top.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.closeEntry();
            }
        }
        File folder = new File(dir, "unzipped/7");

        // The first call passes a target ending in a separator; the second passes a zip that does
        // not exist and a target without one.
        ZipFileManager.unZipDirectory(zip.getPath(), folder.getPath() + File.separator);
        ZipFileManager.unZipDirectory(new File(dir, "missing.zip").getPath(), folder.getPath());

        String[] names = folder.list();
        Arrays.sort(names);
        // Exactly two names means the nested file was written without its "layers" folder, that
        // the directory entry made no folder, and that the missing zip added nothing.
        assertEquals(Arrays.asList("back.png", "top.png"), Arrays.asList(names));
    }
}
