// Stand-in for the HMS task's failure listener (a9 in the code; the library is not served).
package a9;

public interface AsyncErrorListener {
    void onError(Exception e);
}
