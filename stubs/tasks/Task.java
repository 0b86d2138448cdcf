// Stand-in for the Play services Tasks API (not served here), through which the Remote Config stand-in hands on
// its results: a result that arrives once, and the listeners and continuations that run on it.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result that arrives once, with continuations that run when it does. */
public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void onComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(r);
                return;
            }
        }
        r.run();
    }

    private <R> void follow(Task<R> source, Task<R> target) {
        source.onComplete(() -> {
            if (source.isSuccessful()) {
                target.setResult(source.getResult());
            } else {
                target.setException(source.getException());
            }
        });
    }

    /** Continues with another task once this one completes, either way. */
    public <R> Task<R> h(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        onComplete(() -> executor.execute(() -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    /** Continues with another task only when this one succeeds; a failure passes on. */
    public <R> Task<R> p(Executor executor, SuccessContinuation<? super T, R> continuation) {
        Task<R> next = new Task<>();
        onComplete(() -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            executor.execute(() -> {
                try {
                    follow(continuation.then(getResult()), next);
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next;
    }

    /** Tells the listener on the main thread once this task completes, unless the activity is gone. */
    public Task<T> b(Activity activity, CompletionListener<T> listener) {
        onComplete(() -> new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        }));
        return this;
    }
}
