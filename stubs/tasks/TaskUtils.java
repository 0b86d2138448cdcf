// Stand-in for the Play services Tasks API (not served here), through which the Remote Config stand-in hands on
// its results: a result that arrives once, and the listeners and continuations that run on it.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskUtils {
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }
}
