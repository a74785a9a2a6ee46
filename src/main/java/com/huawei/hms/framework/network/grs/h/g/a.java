/*
 * Supplies TLS helpers: one shared HostnameVerifierImpl instance, and an SSLSocketFactory built
 * from a trust store read from the app's assets. The asset name is prefixed with the value GrsApp
 * returns for getBrand("/").
 */
package com.huawei.hms.framework.network.grs.h.g;

import hostname.HostnameVerifierImpl;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import ssl.BksTrustStore;
import ssl.PinnedSslSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a {
    /**
     * Created once when the class loads, so every call to a() returns this same instance.
     */
    private static final HostnameVerifier a = new HostnameVerifierImpl();

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Returns an SSL socket factory built from the brand's grs_sp.bks asset.
     *
     * @param context the context.
     * @return SSLSocketFactory the factory.
     */
    public static SSLSocketFactory a(Context context) {
        try {
            InputStream is = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            BksTrustStore trustStore = new BksTrustStore(is);
            return new PinnedSslSocketFactory(trustStore);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any I/O or crypto setup failure is rethrown as an unchecked AssertionError wrapping
            // the cause, so callers never get a checked exception or a null.
            throw new AssertionError(e);
        }
    }
}
