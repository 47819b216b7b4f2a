package channels

import config.settings.getIntOrDefault

public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {
    /**
     * Defaults to 64 and is bounded to 1..Int.MAX_VALUE - 1, so it never equals Int.MAX_VALUE, the
     * unlimited capacity.
     */
    public companion object Factory {
        /**
         * Capacity used for buffered channels created without an explicit size.
         */
        public val CHANNEL_DEFAULT_CAPACITY: Int =
            getIntOrDefault("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Int.MAX_VALUE - 1)
    }
}
