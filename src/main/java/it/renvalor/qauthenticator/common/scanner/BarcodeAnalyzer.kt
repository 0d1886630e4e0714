/*
 * Runs each camera frame through an ML Kit scanner limited to QR codes and sends the first code's
 * raw text, or the scan error, to the callback given at construction. The scanner is built once in
 * init and reused for every frame. Each processed frame is closed once its scan completes.
 */
package it.renvalor.qauthenticator.common.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Custom Analyzer to detect a Qr Code.
 * The instance of this class uses [barcodeListener] to communicate the detection result
 * or an error.
 */
class BarcodeAnalyzer (private val barcodeListener: ((Result<String>) -> Unit))
    : ImageAnalysis.Analyzer {

    private val options: BarcodeScannerOptions
    private val scanner: BarcodeScanner

    init {
        options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        scanner = BarcodeScanning.getClient(options)
    }

    override fun analyze(imageProxy: ImageProxy) {
        val img = imageProxy.image
        if (img != null) {
            // Passing the frame's rotation lets ML Kit read codes in any device orientation.
            val image = InputImage.fromMediaImage(img, imageProxy.imageInfo.rotationDegrees)
            scanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty()) {
                            // Frames with no barcodes call nothing. With several barcodes, only
                            // the first counts, and a missing raw value becomes an empty success.
                            val data = barcodes.first().rawValue ?: ""
                            barcodeListener.invoke(Result.success(data))
                        }
                    }
                    .addOnFailureListener {
                        barcodeListener.invoke(Result.failure(it))
                    }
                    .addOnCompleteListener {
                        imageProxy.close() // Close here so that the imageProxy always gets closed
                    }
        }
    }
}
