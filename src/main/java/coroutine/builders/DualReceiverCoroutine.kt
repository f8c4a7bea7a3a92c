@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.builders

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] on [receiver] as a coroutine step within the given context.
 * The label is 0 before the start, 1 once the block ran and 2 after it resumed.
 */
internal class DualReceiverCoroutine<R, T>(
    val startCompletion: Continuation<T>,
    val startContext: CoroutineContext,
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(completion, context) {
    /**
     * Unlike ReceiverCoroutine, this step carries the given context, which the block sees as its
     * coroutine context.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Set before the block runs, so a resume after it suspends goes to branch 1.
                label = 1
                // A failure passed to the first resume is rethrown without running the block.
                result.getOrThrow()
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                // Moving past 1 makes any further resume an error.
                label = 2
                // the block had suspended, this is its result
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
