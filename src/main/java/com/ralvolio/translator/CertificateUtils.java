/*
 * Parses a Base64 X.509 certificate and checks one field of a certificate's subject name against
 * an expected value. Empty or bad input gives null or false instead of an exception. The result of
 * parseCertificate can go straight into matchesSubjectField, which accepts null.
 */
package com.ralvolio.translator;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public final class CertificateUtils {
    public static X509Certificate parseCertificate(String base64Cert) {
        X509Certificate cert = null;
        if (!TextUtils.isEmpty(base64Cert)) {
            byte[] bytes = Base64.decode(base64Cert, Base64.DEFAULT);
            if (bytes.length != 0) {
                CertificateFactory certificateFactory;
                try {
                    certificateFactory = CertificateFactory.getInstance("X.509");
                    Certificate sslCert = certificateFactory.generateCertificate(new ByteArrayInputStream(bytes));
                    if (sslCert instanceof X509Certificate) {
                        cert = (X509Certificate) sslCert;
                    }
                } catch (CertificateException e) {
                    // A malformed certificate is only logged at debug level, and null is returned.
                    Log.d("X509CertUtil", "Failed to get cert: " + e.getMessage());
                }
            }
        }
        return cert;
    }

    /**
     * 根据subject检查是否是期望的证书
     *
     * @param certificate 证书
     * @param key 要检查的key
     * @param value 期望的值
     */
    public static boolean matchesSubjectField(X509Certificate certificate, String key, String value) {
        boolean isValid = false;
        String subjectValue = null;
        if (certificate != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            final String subjectName = certificate.getSubjectDN().getName();
            // Only the subject name is upper-cased, not key, so key must already be upper case to
            // match. For example, key "CN" finds "CN=" in "cn=Foo,O=Bar".
            int startIndex = subjectName.toUpperCase(Locale.getDefault()).indexOf(key + "=");
            if (startIndex != -1) {
                int endIndex = subjectName.indexOf(",", startIndex);
                if (endIndex != -1) {
                    // For "CN=Foo,O=Bar" with key "CN", startIndex is 0 and endIndex is 6, so
                    // characters 3 to 6 give "Foo". The last field has no comma and runs to the
                    // end.
                    subjectValue = subjectName.substring(startIndex + key.length() + 1, endIndex);
                } else {
                    subjectValue = subjectName.substring(startIndex + key.length() + 1);
                }
            }
            // The match is exact and case-sensitive. A key that is absent leaves subjectValue
            // null, which never equals value.
            if (value.equals(subjectValue)) {
                isValid = true;
            }
        }
        return isValid;
    }
}
