package app.heartbeat;

import java.util.concurrent.Callable;

/** A {@link Callable} used to record a heartbeat */
public final class HeartBeatRecordTask implements Callable<Object> {

    public final com.google.firebase.heartbeatinfo.a_2 heartBeatController;

    public HeartBeatRecordTask(com.google.firebase.heartbeatinfo.a_2 heartBeatController) {
        this.heartBeatController = heartBeatController;
    }

    @Override
    public final Object call() {
        // Locks on the controller so a record cannot interleave with the fetch-and-delete in
        // HeartBeatPayloadEncoder, which takes the same lock.
        synchronized (heartBeatController) {
            // Record a heartbeat stamped with the current time
            heartBeatController.a.get().storeHeartBeat(System.currentTimeMillis(), heartBeatController.c.get().a());
            return null;
        }
    }
}
