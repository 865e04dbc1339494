package com.example.proenglishtourdutranslator.util;

import java.util.concurrent.Callable;

/**
 * A Callable that also carries hooks for loading UI and results.
 */
public interface CustomCallable<R> extends Callable<R> {


    void setUiForLoading();

    void setDataAfterLoading(R result);
}
