/*
 * Result type of updateToken; it declares no fields for Gson to fill.
 */
package it.renvalor.qauthenticator.data.repository.utility.model

class UpdateToken
