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
 * when its chain carries a pinned public key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinningTrustManagerTest {

    private val pinned = certificate("-----BEGIN CERTIFICATE-----\nMIIBdjCCARugAwIBAgIUWzxp8tPuCqxKgIyutZ7CJbfrZNkwCgYIKoZIzj0EAwIw\nEDEOMAwGA1UEAwwFcGluLWEwHhcNMjYxMjE0MjI1MTAxWhcNMzYxMjExMjI1MTAx\nWjAQMQ4wDAYDVQQDDAVwaW4tYTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABPWo\nEDe5a/Uvet1vBKlmSMqPApRp/2lPZzzBcNWo77Be7uW19XGIhRbD2BNR/oa+NuJr\nxIM4QY+upPDp+inuGFijUzBRMB0GA1UdDgQWBBRHCFheF/VMmUmyqKUR5YIfkPEZ\nMzAfBgNVHSMEGDAWgBRHCFheF/VMmUmyqKUR5YIfkPEZMzAPBgNVHRMBAf8EBTAD\nAQH/MAoGCCqGSM49BAMCA0kAMEYCIQClB7kp7GUOAplTTjyhZTicievQhIfpqNqf\nhYQZIKdePwIhAKTkhwgQ+EDhq1FHidAn5twwOmgvxKGfegH2tQou3qYE\n-----END CERTIFICATE-----\n")
    private val other = certificate("-----BEGIN CERTIFICATE-----\nMIIBdTCCARugAwIBAgIUW6sy96ScUZRcFUaeXuwErQ6AjtEwCgYIKoZIzj0EAwIw\nEDEOMAwGA1UEAwwFcGluLWIwHhcNMjYxMjE0MjI1MTAxWhcNMzYxMjExMjI1MTAx\nWjAQMQ4wDAYDVQQDDAVwaW4tYjBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABMRM\nHfIar7G4Q7mUWv4dkNgnJA11HrQ5fKdSZ918oEg/c9cUfmyLx3b5whY+KtbEKwTq\nJeiH1yBHANmy4jO1hBajUzBRMB0GA1UdDgQWBBQeg5Omm60kz68IAPRtEpPaVZo7\nFDAfBgNVHSMEGDAWgBQeg5Omm60kz68IAPRtEpPaVZo7FDAPBgNVHRMBAf8EBTAD\nAQH/MAoGCCqGSM49BAMCA0gAMEUCIGExWNZlGLyqd0KZqOhBi4RpdnhKvhJZhsGa\nh4MhR9muAiEAr6oevf5ne9UASrTQBmsRDpZeLHs1IrNkLT2YKwh3wIQ=\n-----END CERTIFICATE-----\n")
    private val trustManager = PinningTrustManager(listOf(PinningTrustManager.pinOf(pinned.publicKey)))

    @Test
    fun trustsAChainWithAPinnedKeyAndRefusesOthers() {
        trustManager.checkServerTrusted(arrayOf(other, pinned), "ECDHE_ECDSA")

        assertThrows(CertificateException::class.java) {
            trustManager.checkServerTrusted(arrayOf(other), "ECDHE_ECDSA")
        }
        assertThrows(CertificateException::class.java) {
            trustManager.checkServerTrusted(arrayOf(), "ECDHE_ECDSA")
        }
        assertThrows(CertificateException::class.java) {
            PinningTrustManager(emptyList()).checkServerTrusted(arrayOf(pinned), "ECDHE_ECDSA")
        }
    }

    private fun certificate(pem: String) = CertificateFactory.getInstance("X.509")
        .generateCertificate(pem.byteInputStream()) as X509Certificate
}
