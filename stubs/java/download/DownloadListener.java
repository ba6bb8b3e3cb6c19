// Stand-in for the HTTP download manager's callback (the library is not served).
// Every method is called on the main looper.
package download;

public interface DownloadListener {
    void onStart();

    void onRetry();

    void onProgress();

    void onSuccess(String destinationFilePath);

    void onFailure(String message);
}
