/*
 * Runs as a coroutine that is also a channel, forwarding every channel operation to delegate;
 * cancelling cancels both the delegate and the coroutine.
 */
package channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.selects.SelectClause1
import kotlin.coroutines.CoroutineContext

public open class DelegatingChannel<E>(
    parentContext: CoroutineContext,
    protected val delegate: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) :
    AbstractCoroutine<Unit>(parentContext, initParentJob, active), Channel<E>
{
    /**
     * The cause is converted once, so the delegate and the coroutine get the same exception, with
     * the delegate cancelled first.
     */
    override fun cancelInternal(cause: Throwable) {
        val exception = cause.toCancellationException()
        delegate.cancel(exception)
        cancelCoroutine(exception)
    }

    override val onReceiveCatching: SelectClause1<ChannelResult<E>>
        get() = delegate.onReceiveCatching

    override fun iterator(): ChannelIterator<E> = delegate.iterator()
    override suspend fun send(element: E) = delegate.send(element)
    override suspend fun receive(): E = delegate.receive()
    override fun close(cause: Throwable?): Boolean = delegate.close(cause)
    override fun trySend(element: E): ChannelResult<Unit> = delegate.trySend(element)
    override fun tryReceive(): ChannelResult<E> = delegate.tryReceive()

    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return // already cancelled
        // A null cause is replaced by the coroutine's default cancellation exception.
        cancelInternal(cause ?: defaultCancellationException())
    }
}
