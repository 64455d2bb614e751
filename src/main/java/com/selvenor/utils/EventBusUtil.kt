/*
 * Wraps the default EventBus so that register and unregister do nothing for a subscriber already
 * in the wanted state, and posts MessageEvent objects through it.
 */
package com.selvenor.utils

import com.selvenor.data.protocol.MessageEvent
import org.greenrobot.eventbus.EventBus

object EventBusUtil {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun sendEvent(event: MessageEvent<*>) {
        EventBus.getDefault().post(event)
    }
}
