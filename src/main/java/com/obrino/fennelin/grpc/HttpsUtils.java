/*
 * Builds a TLS socket factory whose trust decision comes from QhTrustManager instead of the
 * platform trust store. A server chain is accepted only if it is non-empty and each certificate is
 * within its validity period and verifies against the public key of GRPCCertUtil's client
 * certificate.
 */
package com.obrino.fennelin.grpc;

import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class HttpsUtils {

    public static SSLParams getSslSocketFactory() {
        SSLParams sslParams = new SSLParams();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null for the key managers and the SecureRandom makes SSLContext use its
            // provider defaults.
            sslContext.init(null, new TrustManager[]{QhTrustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            return sslParams;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Rethrown as an unchecked AssertionError, so callers have no checked exception to
            // handle.
            throw new AssertionError(e);
        }
    }

    /**
     * 自定义管理服务器证书
     */
    public static X509TrustManager QhTrustManager = new X509TrustManager() {
        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // Null and empty chains fail with IllegalArgumentException, not CertificateException.
            if (x509Certificates == null) {
                throw new IllegalArgumentException("server chain is null");
            }
            if (x509Certificates.length == 0) {
                throw new IllegalArgumentException("server chain is empty");
            }

            // Every certificate, intermediates included, must be signed by that one key, and an
            // expired or not-yet-valid certificate throws a CertificateException subclass from
            // checkValidity.
            for (X509Certificate x509Certificate : x509Certificates) {
                x509Certificate.checkValidity();
                try {
                    x509Certificate.verify(GRPCCertUtil.INSTANCE.getClientCert().getPublicKey());
                } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchProviderException | SignatureException e) {
                    throw new CertificateException("invalid server chain");
                }
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };


    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
    }

}
