/*
 * Builds PDFModel lists from two sources: PDFs found through the MediaStore files table, and every
 * file under the app's external files directory. Each entry takes its name, modified time and size
 * from the File on disk. The last constructor flag is false for the MediaStore PDFs and true for
 * the directory files. Both methods run synchronously and return a new list on each call.
 */
package com.example.pdftoword.mvvm.repository

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.example.pdftoword.ui.models.PDFModel
import java.io.File

class FilesRepository {

    //get pdf files list
    fun getPdfList(context: Context): ArrayList<PDFModel> {
        val pdfList = ArrayList<PDFModel>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("pdf")
        val selection = MediaStore.Files.FileColumns.MIME_TYPE + " = ?"
        val selectionArgs = arrayOf<String?>(mimeType)
        val sorting = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        // Q and later use the VOLUME_EXTERNAL constant, while older versions pass the volume name
        // "external" directly.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri("external")
        }
        // Rows come newest first by DATE_ADDED. A null cursor leaves the list empty.
        val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, sorting)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Only the DATA path is read from the cursor. The date comes from
                    // lastModified, so the dates shown may not follow the DATE_ADDED sort order.
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val file = File(path)
                    val name = file.name
                    val date = file.lastModified()
                    val size = file.length()
                    val pdfModel = PDFModel(name, date, size, file.path, false)
                    pdfList.add(pdfModel)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return pdfList
    }

    //get word files list
    fun getWordFilesList(context: Context) : ArrayList<PDFModel>{
        val wordFileList = ArrayList<PDFModel>()

        val directory = File(context.getExternalFilesDir(null)?.absolutePath ?: "")

        // walk() descends into subdirectories, so files at any depth are listed whatever their
        // extension. Directories themselves are filtered out.
        val wordFiles = directory.walk().filter { it.isFile}.toList()

        wordFiles.forEach { file ->
            val name = file.name
            val date = file.lastModified()
            val size = file.length()

            val wordModel = PDFModel(name, date, size, file.absolutePath, true)
            wordFileList.add(wordModel)
        }

        return wordFileList
    }

}
