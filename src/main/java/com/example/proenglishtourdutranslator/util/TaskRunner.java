package com.example.proenglishtourdutranslator.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a CustomCallable: setUiForLoading on the caller's thread, call on a background thread,
 * then setDataAfterLoading with its result on the main thread. A call that throws is logged and
 * hands nothing on.
 */
public class TaskRunner {
    private final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public <R> void executeAsync(CustomCallable<R> callable) {
        callable.setUiForLoading();
        executor.execute(() -> {
            try {
                R result = callable.call();
                handler.post(() -> callable.setDataAfterLoading(result));
            } catch (Exception e) {
                Log.e("TaskRunner", "task failed", e);
            }
        });
    }
}
