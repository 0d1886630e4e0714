package it.renvalor.qauthenticator.common.extensions

import android.content.Context
import it.renvalor.qauthenticator.R
import java.net.UnknownHostException

/**
 * Restituisce il messaggio d'errore da visualizzare a seconda dell'eccezione sollevata
 * @param [context] contesto in cui far eseguire la chiamata
 * @return String
 */
fun Throwable.getLocalizedMessage(context: Context?): String {
    // Without a context no string resource can be read, so a fixed English text is returned.
    return context?.run {
        // Only UnknownHostException maps to the no-connection text; other errors use their own
        // message first.
        when (this@getLocalizedMessage) {
            is UnknownHostException -> getString(R.string.no_connection) // Connessione Assente
            else -> localizedMessage ?: getString(R.string.generic_error)
        }
    } ?: "Unpredicted Error"
}
