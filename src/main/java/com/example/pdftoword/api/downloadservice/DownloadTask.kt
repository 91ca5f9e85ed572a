/*
 * Downloads a URL to a file path on a new thread for each call, using an OkHttp client that adds
 * the bearer token. The response is streamed to disk in buffer-sized chunks. Each change in whole
 * percentage is posted to the listener through the activity's UI thread, followed by a single
 * completion or failure callback.
 */
package com.example.pdftoword.api.downloadservice

import android.app.Activity
import com.example.pdftoword.api.clientrequests.TokenInterceptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a file on a background thread and reports percentages, completion and failure to the
 * listener on the main thread.
 */
class DownloadTask(private val activity: Activity, private val listener: OnFileDownloading) {

    /**
     * Every callback runs on the main thread. A download ends in either onFileDownloadCompleted or
     * onFailedDownloading, never both.
     */
    interface OnFileDownloading {
        fun fileDownloadPercentage(percent: Int)
        fun onFileDownloadCompleted()
        fun onFailedDownloading(exceptionMessage: String)
    }

    /**
     * Each DownloadTask builds its own client, and the token interceptor puts the Authorization
     * header on the download request too.
     */
    private val client = OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build()

    /**
     * The call runs synchronously on the new thread, so the UI thread never blocks. Nothing here
     * cancels a download once it has started.
     */
    fun downloadInBackground(url: String, savePath: String) {
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    // A non-2xx reply or a missing body becomes an IOException, so it takes the
                    // same failure path as a network error.
                    if (!response.isSuccessful || body == null) {
                        throw IOException("Download failed: ${response.code()} ${response.message()}")
                    }
                    // OkHttp gives -1 when the length is unknown, which the check below treats as
                    // giving no percentage.
                    val total = body.contentLength()
                    var downloaded = 0L
                    // Starting at -1 means the first chunk is always reported, even when it rounds
                    // down to 0%.
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        FileOutputStream(savePath).use { output ->
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            var read = input.read(buffer)
                            while (read != -1) {
                                output.write(buffer, 0, read)
                                downloaded += read
                                // Without a Content-Length no percentage can be given.
                                if (total > 0) {
                                    // Multiplying before dividing keeps the Long maths exact
                                    // enough. For example, 8192 of 10000 bytes gives 81 rather
                                    // than 0, and the last 1808 bytes give 100.
                                    val percent = (100 * downloaded / total).toInt()
                                    // Only a changed value is posted, so a large file sends at
                                    // most one update for each percentage step.
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        activity.runOnUiThread { listener.fileDownloadPercentage(percent) }
                                    }
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                }
                // Runs after use has closed both streams, so the file is complete on disk when the
                // listener hears of it.
                activity.runOnUiThread { listener.onFileDownloadCompleted() }
            } catch (e: Exception) {
                // A partly written file is not a usable document.
                File(savePath).delete()
                // A null exception message reaches the listener as the text "null".
                activity.runOnUiThread { listener.onFailedDownloading(e.message.toString()) }
            }
        }.start()
    }
}
