package task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image (a sticker or a quote) and hands the bitmap to the editor; a failed download
 * adds nothing.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Receives the downloaded bitmap on the main thread.
     */
    public interface DownloadCallback {
        void addStickerBitmap(Bitmap bitmap);
    }

    private final DownloadCallback callback;

    public ImageDownloadTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            // Only the first URL is used; any further arguments are ignored.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data that is not a bitmap, and, as with an IO
                // failure, nothing is added.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs after the stream is closed, whether decoding returned or threw.
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("ImageDownloadTask", "Download failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Null means the download or the decode failed.
        if (bitmap != null) {
            callback.addStickerBitmap(bitmap);
        }
    }
}
