/*
 * Holds fixed keys and shared mutable strings in a companion object, read without an instance.
 */
package com.example.pdftoword.utils

class Constants {
    companion object{


        const val pdf = "PDF"
        const val PDF_PATH = "pdfPath"
        const val PDF_NAME = "pdfName"
        /**
         * These vars start empty and are global state that any caller may overwrite.
         */
        var actualFileName=""
        var actualFileNameTwo=""
        var currentServer =""
        var currentTaskId =""
        var serverFileName =""
        const val token = "YOUR_API_TOKEN"

    }
}
