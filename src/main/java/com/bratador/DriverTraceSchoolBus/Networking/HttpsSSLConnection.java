/*
 * Builds TLS plumbing that trusts a certificate authority bundled as a raw app resource, and plugs
 * it into Volley through a customized HurlStack. For each HTTPS connection, the stack asks
 * getSSLSocketFactory for a factory built from that certificate and attaches a hostname check that
 * defers to the platform default. Plain HTTP, and hosts matching the substring test, stay on the
 * platform defaults. getSSLContext and getTrustManager repeat the same
 * certificate-to-trust-manager steps, but return the context or the trust managers instead of a
 * socket factory.
 */
package com.bratador.DriverTraceSchoolBus.Networking;

import com.android.volley.toolbox.HurlStack;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.Driverastifleetmanagement.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

 public class HttpsSSLConnection {
    static HttpsSSLConnection httpsSSLConnection;
    /**
     * Shared HurlStack whose connections all pass through createConnection, so the certificate is
     * re-read and a new socket factory is built for every HTTPS connection, not once.
     */
    public HurlStack hurlStack = new HurlStack(){
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            // Plain HTTP needs no TLS setup, so the stock connection is returned unchanged.
            if (url.getProtocol().equalsIgnoreCase("http"))
                return super.createConnection(url);
            // HTTPS hosts whose name contains this substring anywhere, even inside a longer label,
            // keep the platform's default trust store rather than the bundled certificate.
            if (url.getProtocol().equalsIgnoreCase("https") && url.getHost().contains("google")){
                return super.createConnection(url);
            }
            // Only https URLs are expected past the two checks above; the cast assumes the stack
            // produced an HttpsURLConnection.
            HttpsURLConnection urlConnection = (HttpsURLConnection) super.createConnection(url);
            try {
                urlConnection.setSSLSocketFactory(getSSLSocketFactory());
                urlConnection.setHostnameVerifier(getHostnameVerifier());
            }catch (Exception e) {
                // If building the factory fails (resource missing, certificate unparsable, key
                // store type unavailable), the error is only logged and the connection is returned
                // with whatever factory and verifier it already had.
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
            }
            return urlConnection;
        }
    };
   // Verifies the session against the requested host name
   public HostnameVerifier getHostnameVerifier() {
        // Each check is forwarded to the platform default verifier at call time, so the session
        // certificate must match the requested host exactly as for an unmodified connection.
        return (s, sslSession) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
    /**
     * The resulting trust decisions rest only on the single bundled certificate, because the key
     * store handed to the trust manager factory holds nothing else.
     */
    public SSLSocketFactory getSSLSocketFactory()throws KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, CertificateException {
        // Load CAs from an InputStream
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // The certificate is read through the application context; generateCertificate expects one
        // X.509 certificate in DER or PEM form.
        InputStream caInput = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        // The stream is closed only when parsing succeeds; an exception from generateCertificate
        // leaves this line unreached.
        caInput.close();
// Create a KeyStore containing our trusted CAs
        String keyStoreType = "BKS";
        // BKS is the Bouncy Castle key store type shipped on Android; where no provider offers it,
        // getInstance throws KeyStoreException.
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with a null stream and password creates an empty store, which must happen before
        // any entry can be added.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        // The factory's managers are wrapped before being handed to the context; see
        // getWrappedTrustManagers.
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(trustManagers);
        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean the client presents no certificate of its own, and null
        // randomness lets the provider pick its default source.
        sslContext.init(null, wrappedTrustManagers, null);
        return sslContext.getSocketFactory();
    }
    public TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Assumes the array has at least one element and that the first is an X509TrustManager;
        // otherwise this throws ArrayIndexOutOfBoundsException or ClassCastException.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }
                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkClientTrusted(certs, authType);
                    }
                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }
    /**
     * Same steps as getSSLSocketFactory, but returns the initialized context itself, from which a
     * caller can take a socket factory or engine.
     */
    public SSLContext getSSLContext() throws Exception{
        // Load CAs from an InputStream
        // (could be from a resource or ByteArrayInputStream or ...)
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();
        // Create a KeyStore containing our trusted CAs
        String keyStoreType = "BKS";
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(trustManagers);
            SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, wrappedTrustManagers, null);
        // Create an SSLContext that uses our TrustManager
        return sslContext;
    }

    /**
     * Stops one step before building a context and returns the wrapped array, which holds exactly
     * one trust manager.
     */
    public TrustManager[] getTrustManager() throws Exception{
        // Load CAs from an InputStream
        // (could be from a resource or ByteArrayInputStream or ...)
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = AppController.getContext().getResources().openRawResource(R.raw.ca_certificate);
        Certificate ca;
        ca = cf.generateCertificate(caInput);
        caInput.close();
        // Create a KeyStore containing our trusted CAs
        String keyStoreType = "BKS";
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);
        return getWrappedTrustManagers(tmf.getTrustManagers());
    }
}
