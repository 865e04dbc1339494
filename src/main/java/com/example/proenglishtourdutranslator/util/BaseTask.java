package com.example.proenglishtourdutranslator.util;

/**
 * Base of the tasks that TaskRunner runs: call() off the main thread, the UI hooks on it.
 */
public abstract class BaseTask implements CustomCallable<Object> {
}
