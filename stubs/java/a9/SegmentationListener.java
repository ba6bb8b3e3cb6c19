// Stand-in for the HMS task's success listener (a9 in the code; the library is not served).
package a9;

public interface SegmentationListener {
    void onSuccess(Object result);
}
