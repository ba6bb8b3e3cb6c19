/*
 * Tests the list of saved creations and the full-screen creation viewer against a real directory
 * on disk and the creation database. setUp writes two image files and records three paths; the
 * middle path has no file, so each test starts with a row that has to be dropped. Each viewer is
 * built from the intent the list actually starts. Removal is followed from the viewer back to the
 * list through the activity result.
 */
package com.renvezo.picspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;
import com.renvezo.picspro.dashboard.MyCreationActivity;
import com.renvezo.picspro.dashboard.OpenMyCreationImageActivity;
import com.renvezo.picspro.utils.Utiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import database.CreationDbHelper;

/** My creations, the creation viewer and its Remove. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveCreationsTest {
    /**
     * Application context used for both the image folder and the database helper.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        SaveSupport.resetLibraries();
        File dir = new File(Utiles.getExternalDirectoryPath(context));
        older = TestSupport.photo(dir, "1.png", 40, 60, Color.RED, Color.WHITE);
        newer = TestSupport.photo(dir, "3.png", 60, 40, Color.BLUE, Color.WHITE);
        CreationDbHelper db = new CreationDbHelper(context);
        // Rows are recorded in the order older, missing 2.png, newer, so newest first means newer
        // at position 0 and older at position 1.
        db.saveCreation(older.getAbsolutePath());
        db.saveCreation(new File(dir, "2.png").getAbsolutePath());
        db.saveCreation(newer.getAbsolutePath());
    }

    @Test
    public void listsExistingCreationsNewestFirstAndDropsRowsWithoutFile() {
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // The list shows the files newest first and skips the missing one. The stored paths keep
        // insertion order and no longer include 2.png, so that row was deleted.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), list.adapter.paths);
        assertArrayEquals(new String[]{older.getAbsolutePath(), newer.getAbsolutePath()}, SaveSupport.recordedPaths(context));
        assertFalse(list.isFinishing());
    }

    @Test
    public void anUnreadableCreationIsListedAsASquareCard() throws Exception {
        // Three bytes that are not an image, recorded last, so it is the newest and sits at
        // position 0.
        File broken = new File(older.getParentFile(), "4.png");
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3});
        new CreationDbHelper(context).saveCreation(broken.getAbsolutePath());
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rv_my_creation);
        TestSupport.idleUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        View card = recycler.findViewHolderForAdapterPosition(0).itemView;
        // A card for an image that cannot be decoded is expected to become square, with its height
        // equal to the card's width; the test passes once idleUntil sees that.
        TestSupport.idleUntil(() -> card.findViewById(R.id.cv_main_card).getLayoutParams().height == card.getWidth());
    }

    @Test
    public void closesWhenNoCreationFileIsLeft() {
        // Only the database rows remain; the list is expected to close and remove every row.
        older.delete();
        newer.delete();
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertTrue(list.isFinishing());
        assertEquals(0, SaveSupport.recordedPaths(context).length);
    }

    @Test
    public void tappingCreationOpensViewerAtItAndSharesIt() {
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Position 1 holds the older file, and the viewer's slider opens at that same position.
        OpenMyCreationImageActivity viewer = open(list, 1);
        assertEquals(1, ((CardSliderViewPager) viewer.findViewById(R.id.image_view_slider)).getCurrentItem());
        // Only this package is registered as installed; the next share button shows the
        // not-installed toast, and More shares through a chooser with no package. Both shares
        // carry the older file's name.
        SaveSupport.install("com.whatsapp");
        SaveSupport.click(viewer, R.id.iv_whatsApp);
        SaveSupport.assertShared(viewer, "com.whatsapp", older.getName());
        SaveSupport.click(viewer, R.id.iv_instaGram);
        assertEquals("Instagram is not installed.", ShadowToast.getTextOfLatestToast());
        SaveSupport.click(viewer, R.id.iv_more);
        SaveSupport.assertShared(viewer, null, older.getName());
    }

    @Test
    public void removeAsksNoKeepsYesDeletesAndClosesWhenNoneLeft() {
        MyCreationActivity list = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Position 0 is the newer file.
        OpenMyCreationImageActivity viewer = open(list, 0);
        SaveSupport.click(viewer, R.id.iv_remove);
        // Remove opens a confirm dialog; No closes it and keeps both the file and both entries.
        assertTrue(viewer.deleteDialog.isShowing());
        viewer.deleteDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(viewer.deleteDialog.isShowing());
        assertTrue(newer.exists());
        assertEquals(2, viewer.creationImages.size());

        SaveSupport.click(viewer, R.id.iv_remove);
        viewer.deleteDialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older.getAbsolutePath()), viewer.creationImages);
        assertEquals("Delete successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.isFinishing());
        // Hands the list the viewer's start intent with RESULT_CANCELED; the list is still
        // expected to show only the remaining path afterwards.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(older.getAbsolutePath()), list.adapter.paths);

        // Removing the last remaining creation deletes its file and closes the viewer.
        SaveSupport.click(viewer, R.id.iv_remove);
        viewer.deleteDialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(older.exists());
        assertTrue(viewer.isFinishing());
    }

    /** Taps the creation at the position and opens the viewer with the intent the list starts. */
    private static OpenMyCreationImageActivity open(MyCreationActivity list, int position) {
        // The row and the started activity may appear only after the looper runs, hence both
        // waits.
        RecyclerView recycler = list.findViewById(R.id.rv_my_creation);
        TestSupport.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).peekNextStartedActivity();
        assertEquals(OpenMyCreationImageActivity.class.getName(), intent.getComponent().getClassName());
        // peekNextStartedActivity leaves the intent queued, so a later getNextStartedActivity on
        // the list can still fetch it, as the remove test does.
        return Robolectric.buildActivity(OpenMyCreationImageActivity.class, intent).setup().get();
    }
}
