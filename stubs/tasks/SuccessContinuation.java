// Stand-in for the Play services Tasks API (not served here), through which the Remote Config stand-in hands on
// its results: a result that arrives once, and the listeners and continuations that run on it.
package tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
