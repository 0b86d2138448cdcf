/*
 * Component factory that builds a com.google.firebase.heartbeatinfo.a_2 instance from a component
 * lookup, passing the Context, the app instance's key, the set of HeartBeatObserver components, a
 * UserAgentSource provider, and the object registered under the qualified key given to the
 * constructor, cast to Executor.
 */
package app.heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

import app.AppInstance;
import components.ComponentLookup;
import components.InstanceFactory;
import components.QualifiedKey;
import useragent.UserAgentSource;

public final class HeartBeatInfoFactory implements InstanceFactory {

    public final QualifiedKey executorProvider;

    @Override
    public final Object create(ComponentLookup container) {
        return new com.google.firebase.heartbeatinfo.a_2(
                container.get(Context.class),
                container.get(AppInstance.class).getKey(),
                container.setOf(HeartBeatObserver.class),
                container.getProvider(UserAgentSource.class),
                (Executor) container.getQualified(this.executorProvider));
    }

    public HeartBeatInfoFactory(QualifiedKey executorProvider) {
        this.executorProvider = executorProvider;
    }
}
