package app.heartbeat;

import tasks.TaskResult;

/** Supplies a heartbeat token asynchronously. */
public interface HeartBeatTokenSource {

    /**
     * @return a task that returns a heartbeat token when completed.
     */
    TaskResult<String> getHeartBeatToken();
}
