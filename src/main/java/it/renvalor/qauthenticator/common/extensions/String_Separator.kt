package it.renvalor.qauthenticator.common.extensions

/** Restituisce il separatore "-" se la stringa è vuota, altrimenti la stringa stessa
 *  @return CharSequence
 */
fun String.separator(): CharSequence = if (isEmpty()) "-" else this
