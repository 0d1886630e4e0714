/*
 * Turns scanned QR text into a QRCode model and reports exactly one Result per scan through
 * scanResult. Registration codes succeed at once. Authorization codes succeed only when a device
 * id is stored in shared preferences, and otherwise fail with NoUserFoundException. A missing
 * action gives WrongActionException, and malformed or empty JSON gives ParsingException.
 */
package it.renvalor.qauthenticator.ui.scanner

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import it.renvalor.qauthenticator.common.exceptions.NoUserFoundException
import it.renvalor.qauthenticator.common.exceptions.ParsingException
import it.renvalor.qauthenticator.common.exceptions.WrongActionException
import it.renvalor.qauthenticator.common.livedata.SingleLiveEvent
import it.renvalor.qauthenticator.common.managers.ISharedPreferencesManager
import it.renvalor.qauthenticator.common.objects.QRCodeAction
import it.renvalor.qauthenticator.common.objects.SharedPreferencesKeys
import it.renvalor.qauthenticator.common.viewmodel.ZZViewModel
import it.renvalor.qauthenticator.data.repository.registration.model.QRCode

class ScannerViewModel(
    private val sharedPreferencesManager: ISharedPreferencesManager
) : ZZViewModel() {

    /**
     * Created on first access; values are sent with postValue, so handleQRCode can run on any
     * thread.
     */
    val scanResult: SingleLiveEvent<Result<QRCode>> by lazy { SingleLiveEvent() }

    fun handleQRCode(qrCode: String) {
        try {
            val gson = Gson()
            // Gson returns null for empty content, which is reported as a parsing failure.
            val convertedModel = gson.fromJson(qrCode, QRCode::class.java)
                ?: throw JsonSyntaxException("Empty QR code")

            // The null branch covers parsed JSON that yields no usable action, so a well-formed
            // but unrelated payload fails with WrongActionException.
            when (convertedModel.action) {
                QRCodeAction.REGISTRATION -> scanResult.postValue(Result.success(convertedModel))
                QRCodeAction.QR_AUTHORIZATION -> canAuthorizeUser(convertedModel)
                null -> scanResult.postValue(Result.failure(WrongActionException()))
            }
        } catch (ex: JsonSyntaxException) {
            scanResult.postValue(Result.failure(ParsingException()))
        }
    }

    private fun canAuthorizeUser(model: QRCode) {
        // A stored device id is read as proof of a registered user; any non-null value passes,
        // even an empty one.
        if (sharedPreferencesManager.getString(SharedPreferencesKeys.DEVICE_ID.value) != null)
            scanResult.postValue(Result.success(model))
        else scanResult.postValue(Result.failure(NoUserFoundException()))
    }
}
