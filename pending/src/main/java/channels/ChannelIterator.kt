/*
 * Iterator contract for channels where hasNext can suspend but next cannot.
 */
package channels

public interface ChannelIterator<out E> {
    public suspend operator fun hasNext(): Boolean
    @Suppress("OPERATOR_MODIFIER_REQUIRED")
    public operator fun next(): E
}
