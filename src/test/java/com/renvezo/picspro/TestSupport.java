package com.renvezo.picspro;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.renvezo.picspro.service.VideoMotionClient;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * Shared by the tests: the content server, main-looper idling, test photos and gallery picks.
 */
public final class TestSupport {
    /**
     * One server for every test in the JVM. It is started once and never stopped.
     */
    private static ContentServer server;

    /** Starts the content server once on a free port and points the app's setting at it. */
    public static String startServer() {
        enableClicks();
        if (server == null) {
            // Port 0 lets the system choose a free port.
            server = ContentServer.start(0);
        }
        // Set on every call, since tests may point serverUrl elsewhere and must be reset.
        VideoMotionClient.serverUrl = server.url();
        return server.url();
    }

    /**
     * ButterKnife turns clicks off until a task it posts turns them on again; Robolectric drops
     * that task between tests, so each test turns them on first.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on 20 ms a turn so delayed tasks come due, until the
     * condition holds; fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is real time, not the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Moves the looper clock on so delayed tasks come due. The real sleep gives background
            // threads, such as OkHttp calls, time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until the content client has no call left, then handles the replies it posted. */
    public static void idleUntilRepliesHandled() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) VideoMotionClient.getContentClient().callFactory()).dispatcher();
        // Both the running and the queued calls must be done.
        idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Runs the replies the finished calls posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a server on this machine that answers every request with an empty data list. */
    public static com.sun.net.httpserver.HttpServer emptyListServer() throws IOException {
        // Loopback only, on a free port. A backlog of 0 uses the system default.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"data\":[]}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // The exact body length is sent, so the reply is not chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Writes a PNG: a solid background with a centred square of another colour. */
    public static File photo(File dir, String name, int width, int height, int background, int subject) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        // The side is half the shorter side. For example, 120 by 160 gives side 60, covering x
        // 30..89 and y 50..109.
        int side = Math.min(width, height) / 2;
        for (int x = (width - side) / 2; x < (width + side) / 2; x++) {
            for (int y = (height - side) / 2; y < (height + side) / 2; y++) {
                bitmap.setPixel(x, y, subject);
            }
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The result of a gallery pick: a content Uri whose _data column gives the file's path. */
    public static Intent pick(File file) {
        Robolectric.setupContentProvider(PickedImages.class, PickedImages.AUTHORITY);
        // The file's path follows the authority, so uri.getPath() gives it back.
        return new Intent().setData(Uri.parse("content://" + PickedImages.AUTHORITY + file.getAbsolutePath()));
    }

    /** Answers a picked image's _data query with the path in its Uri. */
    public static class PickedImages extends ContentProvider {
        static final String AUTHORITY = "picked.images";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // One row with the Uri's path, whatever the projection or selection.
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
