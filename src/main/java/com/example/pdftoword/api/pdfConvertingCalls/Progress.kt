/*
 * Listener through which a conversion reports status, percentages, success and failure.
 */
package com.example.pdftoword.api.pdfConvertingCalls

interface Progress {
    fun currentStatus(status: String)
    fun fail()
    fun downloadingSuccess()
    fun progress(progress: Int)
}
