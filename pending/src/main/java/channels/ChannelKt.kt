/*
 * Turns a requested capacity and overflow policy into a concrete channel: a few special capacities
 * are matched first, then SUSPEND gets an ArrayChannel of that size and any other policy gets a
 * ConflatedChannel.
 */
package channels

@Suppress("FunctionName")
public fun <E> Channel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> =
    when (capacity) {
        // Zero capacity stays unbuffered only under SUSPEND; any other policy is given a one-slot
        // ConflatedChannel with that policy.
        0 ->
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                ArrayChannel(0, onUndeliveredElement)
            else
                ConflatedChannel(1, onBufferOverflow, onUndeliveredElement)
        -1 -> { // conflated
            // Any policy other than SUSPEND throws IllegalArgumentException here, because this
            // branch always uses DROP_OLDEST.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement)
        }
        -2 -> // buffered with the default capacity
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                ArrayChannel(Channel.CHANNEL_DEFAULT_CAPACITY, onUndeliveredElement)
            else
                ConflatedChannel(1, onBufferOverflow, onUndeliveredElement)
        // Matched before else, so onBufferOverflow is ignored and this capacity never yields a
        // ConflatedChannel.
        Int.MAX_VALUE ->
            ArrayChannel(Int.MAX_VALUE, onUndeliveredElement)
        else ->
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                ArrayChannel(capacity, onUndeliveredElement)
            else
                ConflatedChannel(capacity, onBufferOverflow, onUndeliveredElement)
    }
