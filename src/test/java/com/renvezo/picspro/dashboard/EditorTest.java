/*
 * Robolectric tests for ImageEditorActivity, opened with an intent that carries the path of a
 * 200x100 photo in the app cache, against the content server. Before each test the editor is set
 * up fully and waited on until the loader hides and both the background and the watermark have
 * drawables. Tests click views by id, pick RecyclerView rows, answer started activities through
 * receiveResult, and compare pixels. served() reads the centre colour of a fixture image, drawn()
 * renders a view into a bitmap, and count() tallies pixels of an exact colour.
 * VideoMotionClient.serverUrl is pointed at a "missing/" path to produce error replies and then
 * set back to the server.
 */
package com.renvezo.picspro.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvezo.picspro.R;
import com.renvezo.picspro.TestSupport;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import database.CreationDbHelper;

/**
 * The editor, opened the way the auto cut-out, drip and neon screens open it, against the content
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Base URL of the server started before each test.
     */
    private String server;
    /**
     * The app's cache directory, which holds the opening photo and the result images handed back
     * to the editor.
     */
    private File dir;
    /**
     * Editor built anew for each test by openEditor.
     */
    private ImageEditorActivity editor;

    @Before
    public void openEditor() throws Exception {
        server = TestSupport.startServer();
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        // A blue surround with a yellow subject; the tests later read yellow at the image's
        // centre.
        File photo = TestSupport.photo(dir, "editor.png", 200, 100, Color.BLUE, Color.YELLOW);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity.class)
                .putExtra(StringUtils.IMAGE_PATH, photo.getAbsolutePath());
        editor = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        // All three conditions are needed, since the background and the watermark load separately
        // from the loader's hiding.
        TestSupport.idleUntil(() -> editor.loaderView.getVisibility() == View.GONE && editor.bgImage.getDrawable() != null
                && editor.waterMarkImage.getDrawable() != null);
    }

    @Test
    public void showsTheImageInItsBoxWithTheFirstWatermark() {
        // 200x100 is landscape: the 16:9 box's width, half as high.
        assertEquals(editor.landscapeWidth, editor.mainLayout.getLayoutParams().width);
        assertEquals(editor.landscapeWidth / 2, editor.mainLayout.getLayoutParams().height);
        // The centre of the shown image is the photo's yellow subject.
        assertEquals(Color.YELLOW, centre(editor.bgImage));
        // The watermark is compared by centre colour with the served watermark_1.png file.
        assertEquals(served("watermark_1.png"), centre(editor.waterMarkImage));
    }

    @Test
    public void textDialogAddsTheTypedTextInTheChosenColourAndFont() {
        // The text is typed in red, then font row 1 is chosen; the chosen typeface is stored and
        // applied to the text input at once.
        Dialog dialog = typeInRed("Hello");
        dialog.findViewById(R.id.iv_open_font_list).performClick();
        row(dialog.findViewById(R.id.rv_font), 1).performClick();
        assertNotNull(editor.currentTypeface);
        assertEquals(editor.currentTypeface, editor.textInput.getTypeface());
        // Done closes the dialog and adds the text as a sticker, so more than 20 exactly red
        // pixels appear when the sticker holder is drawn.
        dialog.findViewById(R.id.iv_done).performClick();
        assertTrue(!dialog.isShowing());
        assertTrue(count(drawn(editor.stickerHolderView), Color.RED) > 20);
    }

    @Test
    public void blankTextAddsNothingAndCloseDismisses() {
        Dialog dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.et_enterText)).setText("   ");
        // Text of only spaces is treated as blank: Done closes the dialog without adding anything.
        dialog.findViewById(R.id.iv_done).performClick();
        assertTrue(!dialog.isShowing());
        // Waits for the editor's click lock to clear, so the next click on ll_text is not ignored.
        TestSupport.idleUntil(() -> !editor.clickLocked);
        dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.et_enterText)).setText("Hello");
        // Close discards the typed text, so the sticker holder draws as fully transparent.
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(!dialog.isShowing());
        assertTrue(isBlank(drawn(editor.stickerHolderView)));
    }

    @Test
    public void stickerPanelListsCategoriesReloadsOnTabChangeAndAddsATappedSticker() {
        // Opening the sticker panel fetches the categories; the wait requires both the two tabs
        // and the first category's two stickers.
        click(R.id.ll_stickers);
        assertEquals(View.VISIBLE, editor.stickersLayout.getVisibility());
        TestSupport.idleUntil(() -> editor.stickerTabLayout.getTabCount() == 2 && editor.categoryStickers.size() == 2);
        // The categories are shown in reversed order: the last one first.
        assertEquals("Bubbles", editor.stickerTabLayout.getTabAt(0).getText().toString());
        assertTrue(editor.categoryStickers.get(0).getImage_url().endsWith("sticker_4201.png"));
        // Changing the tab reloads categoryStickers with that category's items.
        editor.stickerTabLayout.getTabAt(1).select();
        TestSupport.idleUntil(() -> editor.categoryStickers.size() == 2
                && editor.categoryStickers.get(0).getImage_url().endsWith("sticker_4101.png"));
        // A reply for a tab left before it arrived is dropped.
        editor.stickerTabLayout.getTabAt(0).select();
        editor.stickerTabLayout.getTabAt(1).select();
        // The stale reply for the tab that was left is dropped, so the list still holds the second
        // tab's two stickers.
        TestSupport.idleUntilRepliesHandled();
        assertEquals(2, editor.categoryStickers.size());
        RecyclerView page = editor.stickerViewPager.findViewById(R.id.rv_page_items);
        // Tapping the first sticker of the shown page adds it, and the drawn holder's centre then
        // matches the served sticker image.
        row(page, 0).performClick();
        int sticker = served("sticker_4101.png");
        TestSupport.idleUntil(() -> centre(drawn(editor.stickerHolderView)) == sticker);
    }

    @Test
    public void errorStatusesHideTheStickerProgressAndTheLoader() {
        // Every request now fails, so the sticker progress bar hides and no tabs are created.
        VideoMotionClient.serverUrl = server + "missing/";
        click(R.id.ll_stickers);
        TestSupport.idleUntil(() -> editor.progressBar.getVisibility() == View.GONE);
        assertEquals(0, editor.stickerTabLayout.getTabCount());
        // A second editor on the same intent also fails to load and must still hide its loader.
        ImageEditorActivity second = Robolectric.buildActivity(ImageEditorActivity.class, editor.getIntent()).setup().get();
        TestSupport.idleUntil(() -> second.loaderView.getVisibility() == View.GONE);
        VideoMotionClient.serverUrl = server;
        click(R.id.ll_stickers);
        TestSupport.idleUntil(() -> editor.stickerTabLayout.getTabCount() == 2 && editor.categoryStickers.size() == 2);
        // The categories loaded from the real URL, but the tab change fails, which hides the
        // progress bar and leaves categoryStickers empty.
        VideoMotionClient.serverUrl = server + "missing/";
        editor.stickerTabLayout.getTabAt(1).select();
        TestSupport.idleUntil(() -> editor.progressBar.getVisibility() == View.GONE);
        assertEquals(0, editor.categoryStickers.size());
        VideoMotionClient.serverUrl = server;
    }

    @Test
    public void aQuoteReturnedByTheQuotesScreenIsAddedAsASticker() {
        click(R.id.ll_quotes);
        // The quotes button starts QuotesActivity; its result carries the quote image's URL with
        // result code 200.
        Intent quotes = shadowOf(editor).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), quotes.getComponent().getClassName());
        shadowOf(editor).receiveResult(quotes, 200,
                new Intent().putExtra(StringUtils.IMAGE_PATH, server + "files/quote_love_1.png"));
        int quote = served("quote_love_1.png");
        // The quote is added as a sticker, found by comparing the drawn holder's centre with the
        // served file's centre.
        TestSupport.idleUntil(() -> centre(drawn(editor.stickerHolderView)) == quote);
    }

    @Test
    public void watermarkPanelPreviewsAppliesOnDoneAndRevertsOnClose() {
        int first = served("watermark_1.png");
        int second = served("watermark_2.png");
        click(R.id.ll_water_mark);
        assertEquals(View.VISIBLE, editor.waterMarkLayout.getVisibility());
        // Picking a row previews that watermark at once.
        row(editor.waterMarkRecyclerView, 1).performClick();
        TestSupport.idleUntil(() -> centre(editor.waterMarkImage) == second);
        // Done applies the previewed watermark and hides the panel.
        click(R.id.iv_done_water_mark);
        assertEquals(View.GONE, editor.waterMarkLayout.getVisibility());
        click(R.id.ll_water_mark);
        row(editor.waterMarkRecyclerView, 0).performClick();
        TestSupport.idleUntil(() -> centre(editor.waterMarkImage) == first);
        // Close drops the preview of the first watermark and goes back to the last applied one,
        // the second.
        click(R.id.iv_close_water_mark);
        TestSupport.idleUntil(() -> centre(editor.waterMarkImage) == second);
    }

    @Test
    public void doneWithoutAPickKeepsTheFirstWatermark() {
        int first = served("watermark_1.png");
        int second = served("watermark_2.png");
        click(R.id.ll_water_mark);
        // Done with no row picked keeps the first watermark as the applied one, so Close after
        // previewing the second restores the first.
        click(R.id.iv_done_water_mark);
        click(R.id.ll_water_mark);
        row(editor.waterMarkRecyclerView, 1).performClick();
        TestSupport.idleUntil(() -> centre(editor.waterMarkImage) == second);
        click(R.id.iv_close_water_mark);
        TestSupport.idleUntil(() -> centre(editor.waterMarkImage) == first);
    }

    /** The effect and filter tools get a capture of the image, and the image each returns is shown. */
    @Test
    public void effectAndFilterToolsGetACaptureAndTheirResultReplacesTheImage() throws Exception {
        click(R.id.ll_effect);
        Intent effect = shadowOf(editor).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), effect.getComponent().getClassName());
        // The effect screen gets the path of a capture of the current image; its yellow centre
        // shows the capture is of the photo.
        Bitmap capture = decode(effect.getStringExtra(StringUtils.IMAGE_PATH));
        assertEquals(Color.YELLOW, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        File red = TestSupport.photo(dir, "effect.png", 200, 100, Color.RED, Color.RED);
        // A RESULT_OK reply with a red image replaces the shown background.
        shadowOf(editor).receiveResult(effect, Activity.RESULT_OK, new Intent().putExtra(StringUtils.IMAGE_PATH, red.getAbsolutePath()));
        TestSupport.idleUntil(() -> centre(editor.bgImage) == Color.RED);

        // The lock left by the effect click must clear before the filter click is handled.
        TestSupport.idleUntil(() -> !editor.clickLocked);
        click(R.id.ll_filter);
        Intent[] filter = new Intent[1];
        TestSupport.idleUntil(() -> (filter[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(FilterActivity.class.getName(), filter[0].getComponent().getClassName());
        assertEquals(Color.RED, decode(filter[0].getStringExtra(StringUtils.IMAGE_PATH)).getPixel(10, 10));
        File green = TestSupport.photo(dir, "filter.png", 200, 100, Color.GREEN, Color.GREEN);
        // The filter's reply is answered with result code 100, and its green image replaces the
        // red one.
        shadowOf(editor).receiveResult(filter[0], 100, new Intent().putExtra(StringUtils.IMAGE_PATH, green.getAbsolutePath()));
        TestSupport.idleUntil(() -> centre(editor.bgImage) == Color.GREEN);
    }

    /**
     * Save writes the capture with the watermark to the creations folder and records it, then a
     * copy without it to the cache, and opens the save screen with both paths.
     */
    @Test
    public void saveWritesTheImageWithAndWithoutTheWatermarkAndOpensTheSaveScreen() {
        // A red text sticker is added first, so both saved images can be checked for it.
        typeInRed("Hello").findViewById(R.id.iv_done).performClick();
        TestSupport.idleUntil(() -> !editor.clickLocked);
        click(R.id.iv_save);
        Intent[] save = new Intent[1];
        TestSupport.idleUntil(() -> (save[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(SaveActivity.class.getName(), save[0].getComponent().getClassName());
        // The WITHOUT_WATER_MARK extra holds the file in the external creations directory, and
        // that path is recorded in SaveTable. The WATER_MARK_PATH extra holds a file in the cache
        // directory.
        String marked = save[0].getStringExtra(StringUtils.WITHOUT_WATER_MARK);
        String plain = save[0].getStringExtra(StringUtils.WATER_MARK_PATH);
        assertEquals(Utiles.getExternalDirectoryPath(editor), new File(marked).getParent() + File.separator);
        assertEquals(marked, DatabaseUtils.stringForQuery(new CreationDbHelper(editor).getReadableDatabase(),
                "SELECT path FROM SaveTable", null));
        assertEquals(Utiles.getCacheDirectoryPath(editor), new File(plain).getParent() + File.separator);
        Bitmap with = decode(marked);
        Bitmap without = decode(plain);
        assertEquals(with.getWidth(), without.getWidth());
        assertEquals(with.getHeight(), without.getHeight());
        View mark = editor.waterMarkImage;
        // The watermark view's bounds in its parent. Every pixel that differs between the two
        // images must lie inside them, and more than half of the box must differ.
        Rect box = new Rect(mark.getLeft(), mark.getTop(), mark.getRight(), mark.getBottom());
        int differing = 0;
        for (int x = 0; x < with.getWidth(); x++) {
            for (int y = 0; y < with.getHeight(); y++) {
                if (with.getPixel(x, y) != without.getPixel(x, y)) {
                    assertTrue(x + "," + y, box.contains(x, y));
                    differing++;
                }
            }
        }
        assertTrue(differing > box.width() * box.height() / 2);
        // Both images keep the red text, so the sticker layer is in each of them.
        assertTrue(count(with, Color.RED) > 20);
        assertTrue(count(without, Color.RED) > 20);
    }

    /** Back asks in a dialog: No closes it and the editor stays, Yes closes the editor. */
    @Test
    public void backAsksAndOnlyYesClosesTheEditor() {
        click(R.id.iv_back);
        // No dismisses the dialog and the editor stays open; Yes dismisses it and finishes the
        // editor.
        assertTrue(editor.backDialog.isShowing());
        editor.backDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(editor.backDialog.isShowing());
        assertFalse(editor.isFinishing());
        click(R.id.iv_back);
        assertTrue(editor.backDialog.isShowing());
        editor.backDialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(editor.backDialog.isShowing());
        assertTrue(editor.isFinishing());
    }

    /** Types the text in the text dialog and picks the third colour, red; the dialog stays open. */
    private Dialog typeInRed(String text) {
        Dialog dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.et_enterText)).setText(text);
        dialog.findViewById(R.id.iv_color_list).performClick();
        // Row 2 of the colour list is red.
        row(dialog.findViewById(R.id.rv_color), 2).performClick();
        return dialog;
    }

    private Dialog openTextDialog() {
        click(R.id.ll_text);
        // The text dialog is taken as the latest one shown and must be open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Idling runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour of a served image's centre. */
    private static int served(String name) {
        // The fixture path is relative to the test's working directory.
        return centre(decode("stubs/data/files/" + name));
    }

    private static Bitmap decode(String path) {
        try {
            byte[] png = Files.readAllBytes(Paths.get(path));
            // An unreadable file becomes an AssertionError, so the test fails with the IOException
            // as its cause.
            return BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int centre(ImageView view) {
        // Returns 0, which is Color.TRANSPARENT, when there is no bitmap yet, so waits on a colour
        // keep polling.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap drawn(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts only exact ARGB matches, so anti-aliased edge pixels of another shade are
                // not counted.
                n += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    private static boolean isBlank(Bitmap bitmap) {
        // Blank means every pixel is 0, fully transparent black.
        return count(bitmap, Color.TRANSPARENT) == bitmap.getWidth() * bitmap.getHeight();
    }
}
