package channels

/**
 * Holds either the element itself or a Failed marker. Because Closed extends Failed, a closed
 * result is never a success.
 */
@JvmInline
public value class ChannelResult<out T> private constructor(
    @PublishedApi
    internal val value: Any?
) {
    /**
     * Returns `true` unless this instance represents a failed result.
     */
    public val isSuccess: Boolean get() = value !is Failed

    /**
     * Returns `true` if this instance represents a closed channel.
     */
    public val isClosed: Boolean get() = value is Closed

    /**
     * Returns the encapsulated value if it is not a failed result, or`null` otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrNull(): T? = if (value !is Failed) value as T else null

    /**
     * Returns the close cause if this instance represents a closed channel, or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? = (value as? Closed)?.cause

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String =
        if (value is Closed) value.toString() else "Value($value)"

    // Special instances
    public companion object {
        /**
         * One shared instance, so failure() allocates nothing new.
         */
        private val failed = Failed()

        /**
         * Represents result as success
         */
        public fun <T> success(value: T): ChannelResult<T> = ChannelResult(value)

        /**
         * Represents result as failure
         */
        public fun <T> failure(): ChannelResult<T> = ChannelResult(failed)

        /**
         * Represents result as closed, optionally with a cause
         */
        public fun <T> closed(cause: Throwable?): ChannelResult<T> = ChannelResult(
            Closed(cause)
        )
    }

    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * Two Closed results are equal when their causes are equal. A null cause hashes to 0.
     */
    internal class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }
}
