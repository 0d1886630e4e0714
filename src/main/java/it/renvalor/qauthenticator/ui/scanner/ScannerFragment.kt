/*
 * Runs a camera QR scan and routes its result to the next screen. On start it checks the camera
 * permission, then binds a back-camera preview and a barcode analysis stream. Each decoded string
 * goes to the view model, whose scanResult is observed through handleResult. The onSuccess and
 * onFailure overrides then navigate to registration or authentication, or show an alert or toast.
 * The shared AtomicBoolean jobDone lets only one scan through at a time; it is reset on each
 * start, on analyzer errors and when an alert is dismissed.
 */
package it.renvalor.qauthenticator.ui.scanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.google.gson.Gson
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.alertdialog.ZZAlertDialog
import it.renvalor.qauthenticator.common.alertdialog.ZZAlertModel
import it.renvalor.qauthenticator.common.exceptions.NoUserFoundException
import it.renvalor.qauthenticator.common.exceptions.ParsingException
import it.renvalor.qauthenticator.common.exceptions.WrongActionException
import it.renvalor.qauthenticator.common.extensions.getLocalizedMessage
import it.renvalor.qauthenticator.common.fragment.GradientFragment
import it.renvalor.qauthenticator.common.interfaces.ResultCompatible
import it.renvalor.qauthenticator.common.interfaces.SingleJobCompatible
import it.renvalor.qauthenticator.common.objects.QRCodeAction
import it.renvalor.qauthenticator.common.scanner.BarcodeAnalyzer
import it.renvalor.qauthenticator.data.repository.registration.model.QRCode
import it.renvalor.qauthenticator.databinding.FragmentScannerBinding
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScannerFragment : GradientFragment(), ResultCompatible<QRCode>, SingleJobCompatible {

    internal val viewModel: ScannerViewModel by viewModel()

    private var _binding: FragmentScannerBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentScannerBinding get() = _binding!!

    /**
     * Read from the analyzer thread and written on the main thread, so it is atomic. Its true
     * value means a scan is being handled and later frames are ignored.
     */
    override var jobDone = AtomicBoolean(false)

    // One analysis thread for each fragment, released when the fragment is destroyed
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            startCamera()
        } else {
            Toast.makeText(context, "PERMESSO FOTOCAMERA NEGATO", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentScannerBinding.bind(setContentGradient(R.layout.fragment_scanner))
        return view
    }

    override fun onStart() {
        super.onStart()
        bindData()
        checkCameraPermission()
    }

    private fun bindData() {
        // Replaced with a new false flag on every onStart, so coming back to this screen scans
        // again even if the last scan left the flag set. The analyzer reads the property each
        // time, so it sees the new instance.
        jobDone = AtomicBoolean(false)
        viewModel.scanResult.observe(viewLifecycleOwner, ::handleResult)
    }

    override fun onSuccess(resultObject: QRCode) {
        when(resultObject.action) {
            QRCodeAction.QR_AUTHORIZATION -> handleAuthorizationFlow(resultObject)
            QRCodeAction.REGISTRATION -> handleRegistrationFlow(resultObject)
            else -> { }
        }
    }

    private fun mockQRCodeRead(action: QRCodeAction) {
        val code = QRCode("", action, "", "", true)
        val jsonString = Gson().toJson(code, QRCode::class.java)
        viewModel.handleQRCode(jsonString)
    }

    override fun onFailure(exception: Throwable) {
        // A parsing error and a wrong action show the same alert. Any other exception falls
        // through to a toast with its localized message.
        if (exception is ParsingException || exception is WrongActionException) showWrongActionExceptionAlert()
        else if (exception is NoUserFoundException) showNoUserFoundExceptionAlert()
        else {
            val message = exception.getLocalizedMessage(context)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun checkCameraPermission() {
        // If the fragment is detached there is no context, and the camera is not started.
        val context = context ?: return
        when(ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)) {
            PackageManager.PERMISSION_DENIED -> { requestPermission() }
            PackageManager.PERMISSION_GRANTED -> { startCamera() }
        }
    }

    private fun startCamera() {
        // The provider arrives as a future; its listener runs on the main executor, where binding
        // and touching the preview view are allowed.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clears earlier bindings first, because onStart can run many times and would
                // otherwise try to bind the use cases again.
                cameraProvider.unbindAll()
                val analysis = ImageAnalysis.Builder().build()
                analysis.setAnalyzer(cameraExecutor, BarcodeAnalyzer {
                    // Only one scan result is handled until the job is released again
                    if (jobDone.compareAndSet(false, true)) {
                        // Both branches post to the main looper, since the analyzer callback runs
                        // on cameraExecutor's background thread.
                        it.fold(
                            { qrCode ->
                                Handler(Looper.getMainLooper()).post {
                                    viewModel.handleQRCode(qrCode)
                                }
                            },
                            { exception ->
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(context, exception.localizedMessage, Toast.LENGTH_LONG)
                                        .show()
                                    // A failed decode releases the flag at once so the next frame
                                    // can be tried. A successful one keeps it set while the view
                                    // model handles the code.
                                    jobDone.set(false)
                                }
                            }
                        )
                    }
                })
                // Tied to this fragment's lifecycle, so the camera stops and starts with it.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, analysis)
            } catch (ex: Exception) {
                Log.e("PreviewUseCase", "Binding failed!", ex)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis thread once the fragment is destroyed; the fragment is not reused
        // after that.
        cameraExecutor.shutdown()
    }

    private fun requestPermission() {
        permissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    private fun handleRegistrationFlow(qrCode: QRCode) {
        // A registration code without an ID is ignored and scanning stays blocked. A missing
        // trustTLS counts as false.
        val registrationID = qrCode.registrationID ?: return
        val directions = ScannerFragmentDirections.actionScannerFragmentToRegistrationFragment(
            qrCode.baseUrl, registrationID, qrCode.trustTLS ?: false)
        view?.findNavController()?.navigate(directions)
    }

    private fun handleAuthorizationFlow(qrCode: QRCode) {
        // An authorization code without a token is ignored, the same way as a registration code
        // without an ID.
        if (qrCode.token == null) return
        val directions = ScannerFragmentDirections.actionScannerFragmentToAuthenticationFragment(
            qrCode.baseUrl, qrCode.token, qrCode.trustTLS ?: false)
        view?.findNavController()?.navigate(directions)
    }

    private fun showWrongActionExceptionAlert() {
        val context = context ?: return
        val alertModel = ZZAlertModel(
            getString(R.string.attention_alert_title),
            getString(R.string.fragment_scanner_alert_title_wrong_action),
            false,
            getString(R.string.ok_button)
        )
        // Only the OK button releases the flag, so scanning resumes after the user has read the
        // alert.
        ZZAlertDialog(context, alertModel).show(
            positiveHandler = { jobDone.set(false) }
        )
    }

    private fun showNoUserFoundExceptionAlert() {
        val context = context ?: return
        val alertModel = ZZAlertModel(
            getString(R.string.attention_alert_title),
            getString(R.string.fragment_scanner_alert_title_no_user),
            false,
            getString(R.string.ok_button)
        )
        ZZAlertDialog(context, alertModel).show(
            positiveHandler = { jobDone.set(false) }
        )
    }
}
