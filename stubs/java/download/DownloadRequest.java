// Stand-in for the HTTP download manager's request (the library is not served). The interval
// setters take only a unit: the app's builds call them with the amount already folded away, so an
// interval is one of that unit.
package download;

import java.util.concurrent.TimeUnit;

public class DownloadRequest {
    final String url;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    final String destinationFilePath;
    final DownloadListener downloadCallback;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        retryTime = builder.retryTime;
        retryIntervalMillis = builder.retryIntervalMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        destinationFilePath = builder.destinationFilePath;
        downloadCallback = builder.downloadCallback;
    }

    public static class DownloadRequestBuilder {
        String url;
        long retryIntervalMillis;
        long progressIntervalMillis;
        public int retryTime;
        /** Accepted as the app sets it; the stand-in serves requests in arrival order. */
        public int priority;
        /** Accepted as the app sets it; the stand-in downloads on any network. */
        public int networkTypes;
        public String destinationFilePath;
        public DownloadListener downloadCallback;

        public DownloadRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public DownloadRequestBuilder retryInterval(TimeUnit unit) {
            retryIntervalMillis = unit.toMillis(1);
            return this;
        }

        public DownloadRequestBuilder progressInterval(TimeUnit unit) {
            progressIntervalMillis = unit.toMillis(1);
            return this;
        }
    }
}
