/*
 * Exposes a certificate's numeric id and display title to callers.
 */
package resume.edu

interface CertInfo {
    fun getCertId(): Int
    fun getTitle(): String
}
