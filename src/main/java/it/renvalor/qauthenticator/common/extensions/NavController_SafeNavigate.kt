package it.renvalor.qauthenticator.common.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph

/*Tenta una navigazione sicura da un fragment ad un altro*/
fun NavController.navigateSafe(resId: Int, args: Bundle? = null) {
    val action = currentDestination?.getAction(resId)
    // A missing action becomes 0, which blocks the navigation below.
    val destination = action?.destinationId.orEmpty()
    currentDestination?.run {
        // Actions resolve within the enclosing graph, so a plain destination searches its parent.
        val currentNode = when (this) {
            is NavGraph -> this
            else -> parent
        }
        // Unknown actions or targets are skipped silently instead of throwing.
        if (destination != 0 && currentNode?.findNode(destination) != null) {
            navigate(resId, args)
        }
    }
}

/*Restituisce il valore di default (zero) se l'Integer è null*/
fun Int?.orEmpty(value: Int = 0): Int = this ?: value
