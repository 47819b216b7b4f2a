package app.resource3

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Reads barcodes (QR codes first of all) from the camera's frames; each code found while scanning
 * goes to the listener.
 */
class BarcodeAnalyzer : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader()

    @Volatile
    private var scanning = true

    private var listener: ((String) -> Unit)? = null

    fun setScanning(scanning: Boolean) {
        this.scanning = scanning
    }

    fun setOnCodeScannedListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    override fun analyze(image: ImageProxy) {
        try {
            if (!scanning) return
            // The Y plane alone is the grey picture the reader needs.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(buffer.remaining())
            buffer.get(data)
            val source = PlanarYUVLuminanceSource(data, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            val text = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            if (scanning && !text.isNullOrEmpty()) {
                listener?.invoke(text)
            }
        } catch (e: NotFoundException) {
            // No code in this frame.
        } finally {
            reader.reset()
            image.close()
        }
    }
}
