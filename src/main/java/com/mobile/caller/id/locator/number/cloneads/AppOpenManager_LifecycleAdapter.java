/*
 * Routes process lifecycle events to AppOpenManager by direct calls. Only ON_START is acted on, by
 * calling onStart. The extra pass made for ON_ANY observers returns at once. When a
 * MethodCallsLogger is passed, it must approve the call, which keeps onStart from running twice
 * for one event.
 */
package com.mobile.caller.id.locator.number.cloneads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager mReceiver;

  public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With no logger the call goes straight through. With a logger, onStart runs only if
      // approveCall allows it.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
    }
  }
}
