/*
 * Zero-argument supplier returning false, used as a getOrElse fallback.
 */
package accessibility

internal object DefaultFalseSupplierB : () -> Boolean {
    override fun invoke(): Boolean = false
}
