/*
 * Stand-in for CameraX core (androidx.camera:camera-core): no machine here has a camera. Only the
 * members the app calls; frames come from ProcessCameraProvider's stand-in camera.
 */
package androidx.camera.core

import android.media.Image
import java.util.concurrent.Executor

abstract class UseCase

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() : UseCase() {

    /** Where the preview would be drawn; the stand-in camera shows no picture. */
    interface SurfaceProvider

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        // The stand-in camera draws no picture, so there is nothing to hand the provider.
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {

    interface Analyzer {
        fun analyze(imageProxy: ImageProxy)
    }

    var executor: Executor? = null
        private set
    var analyzer: Analyzer? = null
        private set

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    class Builder {
        fun build() = ImageAnalysis()
    }
}

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}
