// Stand-in for the HTTP download manager's OkHttp transport (the library is not served): the
// client the downloads go through.
package download;

import okhttp3.OkHttpClient;

public class OkHttpTransport {
    final OkHttpClient client;

    public OkHttpTransport(OkHttpClient client) {
        this.client = client;
    }
}
