package c.a.o1

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** kotlinx-coroutines-android's dispatcher type. */
typealias b = HandlerDispatcher

/** The handler's dispatcher from kotlinx-coroutines-android; its immediate form when [invokeImmediately]. */
fun a(handler: Handler, name: String?, invokeImmediately: Boolean): b {
    val dispatcher = handler.asCoroutineDispatcher(name)
    return if (invokeImmediately) dispatcher.immediate else dispatcher
}
