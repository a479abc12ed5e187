/*
 * Builds a PinningTrustManager with one pin, taken from one certificate's public key, and passes
 * it chains through checkServerTrusted. A normal return means the chain was trusted, and a
 * CertificateException means it was refused. The certificates are parsed from PEM text each time
 * the test class is instantiated. Only the chain of leaf followed by pinned is expected to pass,
 * and every other case must throw.
 */
package app.activation

import android.app.Application
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The pinning that the SDK's hardened download (UrlDownloader) rests on: a server is trusted only
 * when its chain carries a pinned public key and each certificate is signed by the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinningTrustManagerTest {

    private val pinned = certificate("-----BEGIN CERTIFICATE-----\nMIIBdDCCARugAwIBAgIUC8gAmlA13MWaSAdkYJPGWhoeWs4wCgYIKoZIzj0EAwIw\nEDEOMAwGA1UEAwwFcGluLWEwHhcNMjYxMjE3MTMzNDE0WhcNMzYxMjE0MTMzNDE0\nWjAQMQ4wDAYDVQQDDAVwaW4tYTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABLu7\nEz1gjGECmDrRHvs7BRxe/xoUrzxaXd3ftP06aZtOBhjft2ckxGC8a7sX4zznXhQh\nJPw7jRQL36qxDUGTPu6jUzBRMB0GA1UdDgQWBBTnfUbPIdhRvXG2gcm2XS2yB0db\nezAfBgNVHSMEGDAWgBTnfUbPIdhRvXG2gcm2XS2yB0dbezAPBgNVHRMBAf8EBTAD\nAQH/MAoGCCqGSM49BAMCA0cAMEQCIAidwYzdcRPf0IAMpZPxwGEisVkvY92U3qjX\nm9bD9XKRAiAgzuQmHZFn2g7hXthduNOTqfqeseu3ZfWqb5u7htrkJA==\n-----END CERTIFICATE-----\n")
    private val leaf = certificate("-----BEGIN CERTIFICATE-----\nMIIBGTCBvwITPYIhPRQwKDBXZp61ZhzsbcNVZzAKBggqhkjOPQQDAjAQMQ4wDAYD\nVQQDDAVwaW4tYTAeFw0yNjEyMTcxMzM0MTRaFw0zNjEyMTQxMzM0MTRaMA8xDTAL\nBgNVBAMMBGxlYWYwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARD8pNODV0R5mYk\n702uGWJfp+ADQdDrnrqc6YMQbp48b6hBsmni8+HKtIvjWWDsJ01ttjgs+ULnDl9R\nOfKlBoJhMAoGCCqGSM49BAMCA0kAMEYCIQCKbCMvP95kYNM34pNJasrCZHuHGbAl\nH5LkdICQX/jsfQIhAIj4UvALf7ejogQerpA8VV4VeNz8xDOyhA1RGVIqnfTS\n-----END CERTIFICATE-----\n")
    private val other = certificate("-----BEGIN CERTIFICATE-----\nMIIBdTCCARugAwIBAgIUW6sy96ScUZRcFUaeXuwErQ6AjtEwCgYIKoZIzj0EAwIw\nEDEOMAwGA1UEAwwFcGluLWIwHhcNMjYxMjE0MjI1MTAxWhcNMzYxMjExMjI1MTAx\nWjAQMQ4wDAYDVQQDDAVwaW4tYjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABMRM\nHfIar7G4Q7mUWv4dkNgnJA11HrQ5fKdSZ918oEg/c9cUfmyLx3b5whY+KtbEKwTq\nJeiH1yBHANmy4jO1hBajUzBRMB0GA1UdDgQWBBQeg5Omm60kz68IAPRtEpPaVZo7\nFDAfBgNVHSMEGDAWgBQeg5Omm60kz68IAPRtEpPaVZo7FDAPBgNVHRMBAf8EBTAD\nAQH/MAoGCCqGSM49BAMCA0gAMEUCIGExWNZlGLyqd0KZqOhBi4RpdnhKvhJZhsGa\nh4MhR9muAiEAr6oevf5ne9UASrTQBmsRDpZeLHs1IrNkLT2YKwh3wIQ=\n-----END CERTIFICATE-----\n")
    /**
     * Only one pin is given, taken from pinned's key, so a chain has to carry the pinned
     * certificate before it can match.
     */
    private val trustManager = PinningTrustManager(listOf(PinningTrustManager.pinOf(pinned.publicKey)))

    @Test
    fun trustsAChainWithAPinnedKeyAndRefusesOthers() {
        // Leaf comes first, then pinned. This chain is expected to pass, so the call just returns.
        trustManager.checkServerTrusted(arrayOf(leaf, pinned), "ECDHE_ECDSA")

        assertThrows(CertificateException::class.java) {
            // This chain is refused even though pinned is in it, so having a pinned key in the
            // chain is not enough.
            trustManager.checkServerTrusted(arrayOf(other, pinned), "ECDHE_ECDSA")
        }
        assertThrows(CertificateException::class.java) {
            trustManager.checkServerTrusted(arrayOf(other), "ECDHE_ECDSA")
        }
        assertThrows(CertificateException::class.java) {
            // An empty chain is refused rather than passing because there was nothing to check.
            trustManager.checkServerTrusted(arrayOf(), "ECDHE_ECDSA")
        }
        assertThrows(CertificateException::class.java) {
            // With an empty pin list, even the pinned certificate on its own is refused.
            PinningTrustManager(emptyList()).checkServerTrusted(arrayOf(pinned), "ECDHE_ECDSA")
        }
    }

    /**
     * Parses PEM text with the X.509 CertificateFactory. A malformed string throws
     * CertificateException while the test instance is being built, before any test runs.
     */
    private fun certificate(pem: String) = CertificateFactory.getInstance("X.509")
        .generateCertificate(pem.byteInputStream()) as X509Certificate
}
