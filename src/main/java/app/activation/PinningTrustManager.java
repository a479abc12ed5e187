/*
 * createPinnedSocketFactory builds a TLS context whose only trust manager is this class. Its pins
 * come from trustedCertificatePins, which reads PEM bytes from ConfigStorage and hashes each
 * certificate's public key with pinOf. checkServerTrusted walks the server chain from the leaf
 * upward. It checks each certificate's signature against the next one's key and accepts at the
 * first pin found in the set. createLoggingHostnameVerifier stands apart: it wraps the platform's
 * default host name verifier and only adds logging.
 */
package app.activation;

import static app.activation.SdkLogger.LOG;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when a certificate of its chain carries one of the given public-key pins:
 * the Base64 SHA-256 hash of the certificate's public key (SubjectPublicKeyInfo).
 * createPinnedSocketFactory pins the keys of the SDK's trusted certificates (trusted_certs.pem of
 * the configuration bundle); when none can be read, no server is trusted.
 */
public class PinningTrustManager implements X509TrustManager {

    private static final String TAG = SdkLogger.getSimpleClassName(PinningTrustManager.class);

    private final Set<String> pins;

    public PinningTrustManager(Collection<String> pins) {
        // The pins are copied into a HashSet, so later changes to the given collection do not
        // reach this manager, and duplicate pins count once.
        this.pins = new HashSet<String>(pins);
    }

    public static SSLSocketFactory createPinnedSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers and a null random source make SSLContext use its defaults.
        context.init(null, new TrustManager[] { new PinningTrustManager(trustedCertificatePins()) }, null);
        return context.getSocketFactory();
    }

    /**
     * The platform's host name check, with its result logged.
     */
    public static HostnameVerifier createLoggingHostnameVerifier() {
        final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The platform's verdict is returned unchanged. The host name is logged through
                // appendEncoded, which passes it through stripQuery.
                boolean verified = platformVerifier.verify(hostname, session);
                LOG.beginEntry(TAG).append("host name ").appendEncoded(hostname)
                        .append(verified ? " verified" : " not verified").endLine();
                return verified;
            }
        };
    }

    public static String pinOf(PublicKey key) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getEncoded());
        // getEncoded yields the key's SubjectPublicKeyInfo bytes. NO_WRAP keeps the Base64 on one
        // line with no trailing newline, so the string compares exactly with pins in the set.
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    private static Set<String> trustedCertificatePins() throws NoSuchAlgorithmException {
        Set<String> trustedPins = new HashSet<String>();
        try {
            byte[] pem = ConfigStorage.INSTANCE.readTrustedCerts();
            for (Certificate certificate : CertificateFactory.getInstance("X.509")
                    .generateCertificates(new ByteArrayInputStream(pem))) {
                trustedPins.add(pinOf(certificate.getPublicKey()));
            }
        } catch (IOException | CertificateException e) {
            // A read or parse failure is only logged and leaves the set empty. A
            // NoSuchAlgorithmException from pinOf is not caught and leaves the method.
            LOG.beginEntry(TAG).append("no trusted certificates: ").appendThrowable(e).endLine();
        }
        return trustedPins;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not trusted here");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("the server sent no certificate");
        }
        try {
            for (int i = 0; i < chain.length; i++) {
                if (i > 0) {
                    // Before certificate i is tested, the certificate before it must verify under
                    // i's public key. A failed check is wrapped in a CertificateException. For
                    // example, with the chain leaf, intermediate, root and only the intermediate
                    // pinned: at i=0 the leaf's pin is missing; at i=1 the leaf verifies under the
                    // intermediate's key, its pin matches and the method returns, so the root is
                    // never looked at.
                    chain[i - 1].verify(chain[i].getPublicKey());
                }
                // At i=0 no signature has been checked yet, so a leaf whose own key is pinned is
                // accepted on the pin alone.
                if (pins.contains(pinOf(chain[i].getPublicKey()))) {
                    return;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no certificate of the server's chain has a pinned public key");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
