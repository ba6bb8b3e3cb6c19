// Stand-in for the HTTP download manager's callback (g3.a_2 in the code; the library is not served).
// Every method is called on the main looper.
package download;

public interface DownloadListener {
    void onStart();

    void onRetry();

    void onProgress();

    void onSuccess(String destinationFilePath);

    void onFailure(String message);
}
