/*
 * View model for the prehome screen; it adds no state or behaviour to ZZViewModel.
 */
package it.renvalor.qauthenticator.ui.prehome

import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel

class PreHomeViewModel : ZZViewModel() {

}
