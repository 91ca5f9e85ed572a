/*
 * Mutable record of one document's name, date, size, path and Word flag.
 */
package com.example.pdftoword.ui.models

data class PDFModel(

    var pdfName: String = "",
    var date: Long,
    var size: Long,
    var path: String,
    var isWord:Boolean=false


)
