/*
 * Combines the X509 trust managers built from a BKS keystore stream into one X509TrustManager. The
 * constructor loads the keystore once, keeps every X509TrustManager the factory returns in
 * trustManagers, and closes the stream in a finally block. The check methods then try the managers
 * in list order and accept a chain as soon as one of them passes. If the keystore cannot be
 * loaded, the list stays empty, so both checks throw and getAcceptedIssuers returns an empty
 * array.
 */
package com.ralvolio.translator;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class MultiTrustManager implements X509TrustManager {
    public final ArrayList trustManagers;

    public MultiTrustManager(InputStream inputStream) throws IllegalArgumentException {
        ArrayList managers = new ArrayList();
        this.trustManagers = managers;
        // A null stream is rejected before the try block, so the finally block never runs and
        // there is nothing to close.
        if (inputStream == null) {
            throw new IllegalArgumentException("inputstream or trustPwd is null");
        } else {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                KeyStore keyStore = KeyStore.getInstance("bks");
                keyStore.load(inputStream, "".toCharArray());
                trustManagerFactory.init(keyStore);
                TrustManager[] factoryManagers = trustManagerFactory.getTrustManagers();
                // Managers of other kinds are dropped, which lets the check methods cast every
                // list element to X509TrustManager.
                for (int i = 0; i < factoryManagers.length; i++) {
                    TrustManager trustManager = factoryManagers[i];
                    if (trustManager instanceof X509TrustManager) {
                        managers.add((X509TrustManager) trustManager);
                    }
                }
            } catch (OutOfMemoryError e) {
            } catch (NegativeArraySizeException e) {
            } catch (KeyStoreException e) {
            } catch (CertificateException e) {
            } catch (IOException e) {
            } catch (NoSuchAlgorithmException e) {
            } finally {
                // Runs after a successful load and after any of the caught failures, so the caller
                // never has to close the stream.
                SignUtil.closeQuietly(inputStream);
            }
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String s)
            throws CertificateException {
        // The first manager that returns without throwing accepts the chain. Rejections from the
        // other managers are swallowed, and an exception is thrown only when the list runs out,
        // including when it is empty.
        Iterator iterator = trustManagers.iterator();
        do {
            if (!iterator.hasNext()) {
                throw new CertificateException("checkServerTrusted CertificateException");
            }
            X509TrustManager manager = (X509TrustManager) iterator.next();
            try {
                manager.checkClientTrusted(chain, s);
                return;
            } catch (CertificateException e) {
            }
        } while (true);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String s) throws CertificateException {
        int k = 0;
        for (int l = chain.length; k < l; k++) {
            X509Certificate certificate = chain[k];
            Objects.toString(certificate.getSubjectDN());
            Objects.toString(certificate.getIssuerDN());
            Objects.toString(certificate.getSerialNumber());
        }

        ArrayList managers = trustManagers;
        int size = managers.size();
        // Without this guard the loop below would not run, and the method would return normally
        // for any chain.
        if (size == 0) {
            // Nothing may be trusted when no trust manager could be loaded
            throw new CertificateException("no trust manager available");
        }
        // Each manager gets its turn in list order, and the first one that returns normally ends
        // the method.
        for (int j = 0; j < size; j++) {
            try {
                X509TrustManager manager = (X509TrustManager) managers.get(j);
                X509Certificate[] acceptedIssuers = manager.getAcceptedIssuers();
                if (acceptedIssuers != null) {
                    for (int ii = 0; ii < acceptedIssuers.length; ii++) {
                        Objects.toString(acceptedIssuers[ii].getIssuerDN());
                    }
                }
                manager.checkServerTrusted(chain, s);
                Objects.toString(chain[chain.length - 1].getIssuerDN());
                return;
            } catch (CertificateException e) {
                // Earlier rejections are swallowed, and only the last manager's own exception
                // reaches the caller. For example, with three managers, failures at j=0 and j=1
                // continue the loop, and a failure at j=2 is rethrown.
                if (j == size - 1) {
                    throw e;
                }
            }
        }
    }

    /**
     * Concatenates every manager's issuers in list order. Any exception, such as a manager
     * returning null so that Arrays.asList throws, discards the partial list and falls through to
     * the empty array.
     */
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            ArrayList list = new ArrayList();
            Iterator iterator = trustManagers.iterator();
            do {
                if (!iterator.hasNext()) {
                    return (X509Certificate[]) list.toArray(new X509Certificate[list.size()]);
                }
                X509TrustManager manager = (X509TrustManager) iterator.next();
                X509Certificate[] issuers = manager.getAcceptedIssuers();
                list.addAll(Arrays.asList(issuers));
            } while (true);
        } catch (Exception exception) {
        }
        return new X509Certificate[0];
    }
}
