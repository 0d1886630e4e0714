package it.renvalor.qauthenticator.data.repository.registration.model

import com.google.gson.annotations.SerializedName
import it.renvalor.qauthenticator.data.repository.model.User

/**
 * Dati ottenuti a seguito della registrazione: l'utente registrato sul QRTS.
 */
data class Registration(
    @SerializedName("utente") val user: User
)
