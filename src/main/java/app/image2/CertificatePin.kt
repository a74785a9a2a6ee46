/*
 * Pins a certificate as "sha256/" plus the Base64 SHA-256 of its encoded public key.
 */
package app.image2

import java.security.cert.X509Certificate
import okio.ByteString.Companion.toByteString

object CertificatePin {
    fun sha256Pin(certificate: X509Certificate): String =
        "sha256/" + certificate.publicKey.encoded.toByteString().sha256().base64()
}
