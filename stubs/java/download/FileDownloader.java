// Stand-in for the HTTP download manager (the library is not served). Each request is fetched with
// OkHttp on one of threadCount worker threads into destinationFilePath, retried up to retryTime
// more times one retry interval apart, and its callbacks are posted to the main looper.
package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private final OkHttpTransport transport;
    private final ExecutorService workers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileDownloader(Builder builder) {
        transport = builder.transport;
        workers = Executors.newFixedThreadPool(Math.max(1, builder.threadCount), runnable -> {
            Thread thread = new Thread(runnable, "file-downloader");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void add(DownloadRequest request) {
        workers.execute(() -> run(request));
    }

    private void run(DownloadRequest request) {
        DownloadListener listener = request.downloadCallback;
        mainHandler.post(listener::onStart);
        String failure = null;
        for (int attempt = 0; attempt <= request.retryTime; attempt++) {
            if (attempt > 0) {
                mainHandler.post(listener::onRetry);
                try {
                    Thread.sleep(request.retryIntervalMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            try {
                fetch(request, listener);
                mainHandler.post(() -> listener.onSuccess(request.destinationFilePath));
                return;
            } catch (IOException | RuntimeException e) {
                failure = request.url + ": " + e;
            }
        }
        final String message = failure;
        mainHandler.post(() -> listener.onFailure(message));
    }

    private void fetch(DownloadRequest request, DownloadListener listener) throws IOException {
        Request httpRequest = new Request.Builder().url(request.url).build();
        try (Response response = transport.client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long lastProgress = System.nanoTime();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(request.destinationFilePath)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    long now = System.nanoTime();
                    if (now - lastProgress >= request.progressIntervalMillis * 1_000_000L) {
                        lastProgress = now;
                        mainHandler.post(listener::onProgress);
                    }
                }
            }
        }
    }

    public static class Builder {
        /** Accepted as the app sets it; the stand-in needs no context. */
        public Context context;
        public OkHttpTransport transport;
        public int threadCount;
    }
}
