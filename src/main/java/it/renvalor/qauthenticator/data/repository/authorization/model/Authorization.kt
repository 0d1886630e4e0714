package it.renvalor.qauthenticator.data.repository.authorization.model

/**
 * Dati ottenuti a seguito dell'autorizzazione.
 **/
class Authorization
