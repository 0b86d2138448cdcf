// Stand-in for the Play services Tasks API (not served here), through which the Remote Config stand-in hands on
// its results: a result that arrives once, and the listeners and continuations that run on it.
package tasks;

public interface CompletionListener<T> {
    void onComplete(Task<T> task);
}
