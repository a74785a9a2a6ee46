package network

import java.security.cert.Certificate
import javax.net.ssl.SSLSession

/** The TLS handshake of a connection: the certificates its peer presented. */
class TlsHandshake(private val session: SSLSession) {
    /** Throws SSLPeerUnverifiedException when the peer was not verified. */
    fun certificates(): List<Certificate> = session.peerCertificates.toList()
}
