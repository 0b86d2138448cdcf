package com.eldevik.customs.calling.receiver;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the call screen names when it asks for the active media sessions to answer
 * a call; being enabled is all it is for.
 */
public class NotificationReceiverService extends NotificationListenerService {
}
