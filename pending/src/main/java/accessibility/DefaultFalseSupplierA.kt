/*
 * Zero-argument supplier returning false, used as a getOrElse fallback.
 */
package accessibility

internal object DefaultFalseSupplierA : () -> Boolean {
    override fun invoke(): Boolean = false
}
