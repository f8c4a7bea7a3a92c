/*
 * Builds Handlers for a Looper and, when async is requested, ones whose messages are asynchronous.
 * One such Handler on the main looper backs a coroutine dispatcher that the object builds once.
 */
package c.a.o1

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object c_2 {

    // Built once for the main looper; a failure while building it leaves it null.
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        a(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
    }.getOrNull()

    @JvmStatic
    fun a(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static createAsync factory is called through reflection. Below that,
            // the method tries the three-argument constructor whose final flag marks messages
            // asynchronous.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(null, looper) as Handler
            } else {
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (t: NoSuchMethodException) {
                    // Without that constructor, the result is an ordinary synchronous Handler.
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            }
        } else {
            return Handler(looper)
        }
    }
}
