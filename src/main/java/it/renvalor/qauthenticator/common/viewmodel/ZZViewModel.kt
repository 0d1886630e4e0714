/*
 * An empty open base ViewModel that the app's view models can extend.
 */
package it.renvalor.qauthenticator.common.viewmodel

import androidx.lifecycle.ViewModel

open class ZZViewModel : ViewModel() {

}
