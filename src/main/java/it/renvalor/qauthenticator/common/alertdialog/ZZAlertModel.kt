/*
 * Holds the texts and cancel option ZZAlertDialog uses to build one dialog.
 */
package it.renvalor.qauthenticator.common.alertdialog

data class ZZAlertModel(
    val title: String,
    val message: String? = null,
    val cancellable: Boolean = true,
    val positiveButtonText: String = "OK",
    val negativeButtonText: String? = null
)
