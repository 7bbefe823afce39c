/*
 * Loads the client and server X.509 certificates used by the gRPC layer. init parses the client
 * certificate into clientCert, which throws if read before init runs. It then puts both
 * certificates into an in-memory KeyStore that initialises a TrustManagerFactory. Failures while
 * building the trust store are printed, not thrown.
 */
package com.obrino.fennelin.grpc

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory

object GRPCCertUtil {
    lateinit var clientCert: X509Certificate

    fun init(clientCert: InputStream, serverCert: InputStream) {
        val fact = CertificateFactory.getInstance("X.509")
        // The client stream is read into bytes once so it can be parsed twice, here for clientCert
        // and again for the trust store, since a stream can only be consumed once.
        val clientBytes = clientCert.use { it.readBytes() }
        this.clientCert = fact.generateCertificate(ByteArrayInputStream(clientBytes)) as X509Certificate
        prepareTrustManager(ByteArrayInputStream(clientBytes), serverCert)
    }

    /**
     * Aliases are the argument indices, so from init the client certificate is stored as "0" and
     * the server one as "1". No arguments means nothing is built.
     */
    private fun prepareTrustManager(vararg certificates: InputStream) {
        if (certificates.isEmpty()) {
            return
        }
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // load(null) creates an empty keystore with no file behind it.
            keyStore.load(null)
            for (i in certificates.indices) {
                val certificate = certificates[i]
                val certificateAlias = i.toString()
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate))
                try {
                    certificate.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            trustManagerFactory.trustManagers
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing every stream again here releases them even when parsing threw partway
            // through the loop.
            for (certificate in certificates) {
                try {
                    certificate.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
