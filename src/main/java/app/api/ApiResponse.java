package app.api;

/**
 * The ad-settings server's JSON envelope: {"data": ...}.
 */
public class ApiResponse<T> {
    /**
     * Null when the reply has no "data" key, so callers must check before using it.
     */
    T data;

    public T getData() {
        return data;
    }
}
