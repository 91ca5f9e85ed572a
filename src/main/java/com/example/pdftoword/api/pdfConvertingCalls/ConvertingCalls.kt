/*
 * Runs a remote conversion in stages. getServerTask stores the job options in fields and asks the
 * base URL for a server and task id. It then uploads one file, or two for MERGE, to that server,
 * asks the server to process the upload, and downloads the result into local storage. The server,
 * task id and file names pass between stages through the shared Constants object rather than
 * through parameters, so each stage relies on an earlier callback having filled them. Every stage
 * reports status text and percentages to the Progress listener, and a non-200 reply or a failure
 * calls its fail().
 */
package com.example.pdftoword.api.pdfConvertingCalls

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.pdftoword.R
import com.example.pdftoword.api.clientrequests.ClientRequest
import com.example.pdftoword.api.clientrequests.TokenInterceptor
import com.example.pdftoword.api.downloadservice.DownloadTask
import com.example.pdftoword.api.response.GetServer
import com.example.pdftoword.api.response.ProcessResponse
import com.example.pdftoword.api.response.UploadFileResponse
import com.example.pdftoword.utils.Constants
import com.example.pdftoword.utils.ToolType
import com.example.pdftoword.utils.ToolType.*
import com.example.pdftoword.utils.getStorage
import com.example.pdftoword.utils.showToast
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * context supplies string resources, toasts and the storage folder. Upload percentages reach this
 * class through the UploadCallbacks it implements.
 */
class ConvertingCalls(val context: Activity) : ProgressRequestBody.UploadCallbacks {
    private val interceptor = TokenInterceptor()
    private var toolType = ToolType.PDF
    private var fromPage = 0
    private var toPage = 0
    private var password: String? = null
    private var progress: Progress? = null
    private var isPasswordRequires = false
    private var passkeyOne: String = ""
    private var passkeyTwo: String = ""
    private var passwordFile: String? = null
    private var isUploadedOne: Boolean = false
    private var isUploadedTwo: Boolean = false
    private lateinit var client: OkHttpClient

    init {
        try {
            // These timeouts apply to every Retrofit call built on this client: 30 minutes for
            // writes and reads, and 10 minutes to connect.
            client = OkHttpClient.Builder().addInterceptor(interceptor).writeTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES)
                .connectTimeout(10, TimeUnit.MINUTES).build()
        } catch (ex: Exception) {
            context.showToast(ex.message.toString())
        }

    }


    /**
     * Copies every option into fields because the later callbacks read them from there, so a
     * second call before the job ends replaces the options of the running job. filePathTwo must be
     * non-null when type is MERGE.
     */
    fun getServerTask(
        filePath: File,
        progressTask: Progress,
        type: ToolType,
        from: Int = 0,
        to: Int = 0,
        passwordKey: String? = null,
        filePathTwo: File? = null,
        isPasswordRequired: Boolean = false,
        passwordOne: String = "",
        passwordTwo: String = "",
        filePassword: String? = null
    ) {
        progress = progressTask
        toolType = type
        fromPage = from
        toPage = to
        password = passwordKey
        isPasswordRequires = isPasswordRequired
        passkeyOne = passwordOne
        passkeyTwo = passwordTwo
        passwordFile = filePassword

        // Only this first request uses the configured base URL. Later stages build their own
        // Retrofit for the server this request returns.
        val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.baseurl)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        progress?.currentStatus(context.getString(R.string.connectingServer))

        val request = retrofit.create(ClientRequest::class.java)
        request.getTaskServer().enqueue(object : Callback<GetServer> {
            override fun onResponse(call: Call<GetServer>, response: Response<GetServer>) {
                if (response.code() == 200) {
                    val data = response.body()
                    // The upload and process stages read these values back from Constants.
                    Constants.currentServer = data?.server ?: "null"
                    Constants.currentTaskId = data?.task ?: "null"
                    Log.e(
                        "test_",
                        Constants.currentServer + " -- " + Constants.currentTaskId
                    )
                    // MERGE uploads two files, and every other tool uploads one.
                    when (toolType) {
                        MERGE -> uploadFileToServerMerger(filePath, filePathTwo)
                        else -> uploadFileToServer(filePath)
                    }
                } else {
                    // A non-200 reply shows the HTTP message and ends the job with fail().
                    call.cancel()
                    context.showToast(response.message().toString())
                    progress?.fail()
                }
            }

            override fun onFailure(call: Call<GetServer>, t: Throwable) {
                call.cancel()
                progress?.fail()
            }

        })
    }

    /**
     * Resets both upload flags and then enqueues the two uploads back to back, so they run
     * concurrently under the same task id. Each upload calls processFile on its own success.
     */
    private fun uploadFileToServerMerger(filePath: File, filePathTwo: File?) {
        isUploadedOne = false
        isUploadedTwo = false
        uploadFileToServer(filePath)
        uploadFileToServer(filePathTwo!!, 1)

    }

    // mergeFile: 0 for the first file, any other value for the second file of a merge
    private fun uploadFileToServer(filepath: File, mergeFile: Int = 0) {
        // mergeFile picks the Constants field that receives the name. processFile sends
        // actualFileName as the original name.
        if (mergeFile == 0)
            Constants.actualFileName = filepath.name
        else
            Constants.actualFileNameTwo = filepath.name
        progress?.currentStatus(context.getString(R.string.uploadingFile))
        try {
            // The task id travels as a plain-text multipart part next to the file.
            val task = RequestBody.create(MediaType.parse("text/plain"), Constants.currentTaskId)
            val retrofitProcess =
                Retrofit.Builder().baseUrl("https://${Constants.currentServer}").client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build()

            // WORD uploads are labelled as Word documents and every other tool as PDF. Passing
            // this lets ProgressRequestBody report progress to onProgressUpdate.
            val fileBody = when (toolType) {
                WORD -> ProgressRequestBody(filepath, "application/msword", this)
                else -> ProgressRequestBody(filepath, "application/pdf", this)
            }
            // The form field name "file" is the part name the server receives.
            val multipartBody = MultipartBody.Part.createFormData("file", filepath.name, fileBody)

            val requestProcess = retrofitProcess.create(ClientRequest::class.java)
            requestProcess.uploadFile(task, multipartBody)
                .enqueue(object : Callback<UploadFileResponse> {
                    override fun onResponse(
                        call: Call<UploadFileResponse>,
                        response: Response<UploadFileResponse>
                    ) {
                        if (response.code() == 200) {
                            val dataResponse = response.body()!!
                            Log.e("data_", dataResponse.toString())
                            // processFile sends serverFileName to identify the upload. With two
                            // uploads, the later reply overwrites the earlier value.
                            Constants.serverFileName = dataResponse.serverFileName
                            processFile()
                        } else {
                            context.showToast(response.message().toString())
                            call.cancel()
                            progress?.fail()
                        }
                    }

                    override fun onFailure(call: Call<UploadFileResponse>, t: Throwable) {
                        context.showToast(t.message.toString())
                        call.cancel()
                        progress?.fail()
                    }
                })

        } catch (e: Exception) {
            // Exceptions raised while building the request, such as an unparsable base URL, also
            // end the job through fail().
            e.printStackTrace()
            progress?.fail()
        }

    }

    /**
     * The same progress() is reused later for download percentages, so the listener sees one run
     * during upload and another during download.
     */
    override fun onProgressUpdate(percentage: Int) {
        Log.e("data_", "percentage up $percentage")
        progress?.progress(percentage)
    }

    /**
     * Reuses the server, task id and file names that the earlier stages stored in Constants.
     */
    private fun processFile() {
        val retrofitProcess = Retrofit.Builder().baseUrl("https://${Constants.currentServer}")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        progress?.currentStatus(context.getString(R.string.convertingFile))

        val requestProcess = retrofitProcess.create(ClientRequest::class.java)
        when (toolType) {
            WORD -> TODO()
            PDF -> {
                // For PDF the request asks for docx output, and each call sends a fresh random
                // UUID. The password is sent only when it is non-empty: "" and null both become
                // null, while "abc" is passed as is.
                requestProcess.processFileForPdfToWord(
                    "pdfoffice", Constants.currentTaskId,
                    Constants.serverFileName,
                    Constants.actualFileName,
                    UUID.randomUUID().toString(), "docx",
                    "pdfword", "7", "1", "true", "ilovepdf_converted",
                    "ilovepdf", if ((password?.length ?: 0) > 0) password else null
                )
                    .enqueue(object : Callback<ProcessResponse> {
                        override fun onResponse(
                            call: Call<ProcessResponse>,
                            response: Response<ProcessResponse>
                        ) {
                            if (response.code() == 200) {
                                Log.e("data_", "Downloading..")
                                // A 200 reply only starts the download, which fetches from this
                                // task's download path on the same server.
                                downloadDocFile("https://${Constants.currentServer}/v1/download/${Constants.currentTaskId}")
                            } else {
                                Log.e(
                                    "data_",
                                    "Downloading.. fail ${response.body()} ${response.code()} ${response.errorBody()?.byteStream()}"
                                )
                                progress?.fail()
                                // The status text is set after fail(), so it is the last message
                                // the listener receives.
                                progress?.currentStatus("Downloading Fail")
                            }
                        }

                        override fun onFailure(call: Call<ProcessResponse>, t: Throwable) {
                            progress?.fail()
                            progress?.currentStatus("Downloading Fail")
                            Log.e("data_", "Downloading.. fails ${t.message} ${t.cause}")
                        }
                    })
            }
            COMPRESS -> TODO()
            SPLIT -> TODO()
            MULTI_SPLIT -> TODO()
            ROTATE -> TODO()
            LOCK -> TODO()
            UNLOCK -> TODO()
            MERGE -> TODO()
            SCANNER -> TODO()
        }


    }

    /**
     * Creates the per-tool storage folder if it is missing, names the output by tool and current
     * time, and hands the URL and target path to DownloadTask.
     */
    private fun downloadDocFile(serverFileUrl: String) {
        val localStorage = context.getStorage(toolType)
        if (!File(localStorage).exists()) {
            File(localStorage).mkdirs()
        }
        val fileName = when (toolType) {
            // WORD converts to PDF and PDF converts to Word, so the prefix and extension name the
            // output format. For example, PDF at millis 1000 gives WORD_1000.docx.
            WORD -> "PDF_${System.currentTimeMillis()}.pdf"
            PDF -> "WORD_${System.currentTimeMillis()}.docx"
            COMPRESS -> TODO()
            SPLIT -> TODO()
            MULTI_SPLIT -> TODO()
            ROTATE -> TODO()
            LOCK -> TODO()
            UNLOCK -> TODO()
            MERGE -> TODO()
            SCANNER -> TODO()
        }

        // The absolute path is where DownloadTask writes the file.
        val saveFilePath = File(localStorage, fileName).absolutePath
        progress?.currentStatus(context.getString(R.string.downloadingFile))
        DownloadTask(context, object : DownloadTask.OnFileDownloading {
            override fun fileDownloadPercentage(percent: Int) {
                progress?.progress(percent)
            }

            // Completion sets the final status and then signals success. The delayed post only
            // writes a log line.
            override fun onFileDownloadCompleted() {
                progress?.currentStatus(context.getString(R.string.downloadedFile))
                progress?.downloadingSuccess()

                Handler(Looper.getMainLooper()).postDelayed({
                    Log.e("data_", "saved_")
                }, 2500)

            }

            // The downloader's message is shown to the user before the job ends with fail().
            override fun onFailedDownloading(exceptionMessage: String) {
                context.showToast(exceptionMessage)
                progress?.fail()
            }
        }).downloadInBackground(
            serverFileUrl, saveFilePath
        )
    }

}
