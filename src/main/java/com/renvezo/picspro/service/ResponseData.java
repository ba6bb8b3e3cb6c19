package com.renvezo.picspro.service;

/**
 * The content server's JSON envelope: {"data": ...}.
 */
public class ResponseData<T> {
    /**
     * Null when the reply has no data key or its value is null.
     */
    T data;

    public T getData() {
        return data;
    }
}
