package it.renvalor.qauthenticator.data.repository

import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

/**
 * [TrustAllManager] - Classe di supporto per abilitare la comunicazione con endpoint su HTTPS
 * in caso di protocollo di clientTrust e serverTrust
 */
class TrustAllManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // Non utilizzato
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // Non utilizzato
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Non utilizzato
        return arrayOf()
    }

}
