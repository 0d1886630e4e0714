package it.renvalor.qauthenticator.common.extensions

import android.content.Intent

/*Inserisce tutti gli elementi della HashMap nell'Intent*/
fun Intent.putAllExtras(map: Map<String, String>) = map.keys.forEach { key ->
    this.putExtra(key, map[key])
}
