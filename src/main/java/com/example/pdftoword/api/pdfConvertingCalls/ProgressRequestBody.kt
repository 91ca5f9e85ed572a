/*
 * Uploads a file as an OkHttp request body and reports progress. writeTo copies the file to the
 * sink in buffer-sized chunks and counts the bytes. Each new whole percentage is posted to the
 * main thread for the UploadCallbacks.
 */
package com.example.pdftoword.api.pdfConvertingCalls

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Streams a file as a request body and reports the percentage sent on the main thread.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val callbacks: UploadCallbacks
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
    }

    /**
     * writeTo runs on OkHttp's thread, so progress is handed to the main looper before calling
     * back.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? = MediaType.parse(contentType)

    /**
     * Gives a fixed Content-Length equal to the file's size when the request is sent.
     */
    override fun contentLength(): Long = file.length()

    /**
     * Each call opens the file anew and counts from zero, so if the body is written a second time,
     * progress restarts at the beginning.
     */
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        // Starting at -1 makes the first chunk always post an update.
        var lastPercentage = -1
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // The guard prevents a division by zero. A file of 20000 bytes read in 8192-byte
                // chunks reports 40, 81 and then 100.
                val percentage = if (fileLength > 0) (100 * uploaded / fileLength).toInt() else 100
                if (percentage != lastPercentage) {
                    lastPercentage = percentage
                    handler.post { callbacks.onProgressUpdate(percentage) }
                }
                read = input.read(buffer)
            }
        }
    }
}
