/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle) and the camera
 * behind it. The camera is image files: the system property camera.frames names them (files or
 * folders, separated by the path separator; no setting, no frames). While an ImageAnalysis is
 * bound to a started lifecycle, the files (read at binding with the JVM's image reader) are handed
 * in turn to the analyzer on its executor, as android.media.Images whose Y plane holds the
 * luminance, a few frames a second; unbindAll or the end of the lifecycle stops it.
 */
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.imageio.ImageIO

class ProcessCameraProvider private constructor() {

    private val feeds = mutableListOf<ScheduledFuture<*>>()

    /**
     * No thread check in this stub, unlike CameraX, whose unbindAll must run on the main thread.
     */
    fun unbindAll() {
        synchronized(feeds) {
            feeds.forEach { it.cancel(false) }
            feeds.clear()
        }
    }

    /**
     * In this stub the selector is ignored and nothing is returned, unlike CameraX, whose
     * bindToLifecycle returns the Camera bound for the chosen lens.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        val frames = frameFiles().map(::readFrame)
        if (frames.isEmpty()) return
        useCases.filterIsInstance<ImageAnalysis>().forEach { analysis ->
            val feed = startFeed(owner.lifecycle, analysis, frames)
            synchronized(feeds) { feeds.add(feed) }
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    feed.cancel(false)
                }
            })
        }
    }

    private fun startFeed(lifecycle: Lifecycle, analysis: ImageAnalysis, frames: List<Image>): ScheduledFuture<*> {
        var next = 0
        val busy = AtomicBoolean(false)
        return timer.scheduleWithFixedDelay({
            val analyzer = analysis.analyzer
            val executor = analysis.executor
            if (analyzer != null && executor != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                && busy.compareAndSet(false, true)) {
                val proxy = FrameProxy(frames[next++ % frames.size]) { busy.set(false) }
                executor.execute { analyzer.analyze(proxy) }
            }
        }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }

    private class FrameProxy(override val image: Image, private val onClose: () -> Unit) : ImageProxy {
        override val imageInfo = object : ImageInfo {
            override val rotationDegrees = 0
        }

        override fun close() = onClose()
    }

    /** A grey-scale frame: one Y plane of width x height bytes. */
    private class LuminanceImage(private val width: Int, private val height: Int, luminance: ByteArray) : Image() {
        private val plane = object : Plane() {
            override fun getRowStride() = width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance).asReadOnlyBuffer()
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getTimestamp() = System.nanoTime()
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf(plane)
        override fun close() {}
    }

    companion object {
        const val FRAMES_PROPERTY = "camera.frames"
        private const val FRAME_INTERVAL_MS = 250L
        private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in camera").apply { isDaemon = true } }
        private val instance = ProcessCameraProvider()

        /**
         * In this stub the context is ignored and the future is already resolved with one shared
         * provider, unlike CameraX, whose future completes once camera initialisation is done.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }

        private fun frameFiles(): List<File> =
            (System.getProperty(FRAMES_PROPERTY) ?: "").split(File.pathSeparator).filter { it.isNotBlank() }
                .flatMap { path -> File(path).let { if (it.isDirectory) it.listFiles()!!.sorted() else listOf(it) } }

        private fun readFrame(file: File): Image {
            val picture = ImageIO.read(file)
            val luminance = ByteArray(picture.width * picture.height)
            for (y in 0 until picture.height) for (x in 0 until picture.width) {
                val rgb = picture.getRGB(x, y)
                val red = rgb shr 16 and 0xFF
                val green = rgb shr 8 and 0xFF
                val blue = rgb and 0xFF
                luminance[y * picture.width + x] = ((red * 299 + green * 587 + blue * 114) / 1000).toByte()
            }
            return LuminanceImage(picture.width, picture.height, luminance)
        }
    }
}
