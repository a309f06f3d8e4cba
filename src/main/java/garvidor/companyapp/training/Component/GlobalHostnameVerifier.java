/*
 * Hostname verifier that hands every check to Global.verifyHostname, whose result decides whether
 * the TLS host is accepted.
 */
package garvidor.companyapp.training.Component;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class GlobalHostnameVerifier implements HostnameVerifier {

    public GlobalHostnameVerifier() {
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return Global.verifyHostname(hostname, session);
    }
}
