/*
 * Lists the tools; getStorage(PDF) holds converted .docx files.
 */
package com.example.pdftoword.utils

enum class ToolType {
    WORD, PDF, COMPRESS, SPLIT, MULTI_SPLIT, ROTATE, LOCK, UNLOCK, MERGE, SCANNER
}
