// Stand-in for the HMS Task (the library is not served): the work runs on a background thread and
// its outcome is kept, so every listener hears it on the main looper, also one added after the
// work has finished.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Task<T> {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "hmf-task");
        thread.setDaemon(true);
        return thread;
    });

    // Touched on the main looper only.
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    /**
     * Unlike the HMS Task, which is abstract and returned by library calls, this stub is built
     * from a Callable. Every such task runs on the single shared daemon worker thread above, one
     * after another.
     */
    public Task(Callable<T> work) {
        WORKER.execute(() -> {
            T value = null;
            Exception failure = null;
            try {
                value = work.call();
            } catch (Exception e) {
                failure = e;
            }
            final T finalValue = value;
            final Exception finalFailure = failure;
            onMain(() -> finish(finalValue, finalFailure));
        });
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        onMain(() -> {
            if (!complete) {
                successListeners.add(listener);
            } else if (error == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        onMain(() -> {
            if (!complete) {
                failureListeners.add(listener);
            } else if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    private void finish(T value, Exception failure) {
        complete = true;
        result = value;
        error = failure;
        if (failure == null) {
            for (OnSuccessListener<? super T> listener : successListeners) {
                listener.onSuccess(value);
            }
        } else {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(failure);
            }
        }
        successListeners.clear();
        failureListeners.clear();
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
