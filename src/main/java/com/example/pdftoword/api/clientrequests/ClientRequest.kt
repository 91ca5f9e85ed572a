/*
 * Declares the conversion service's three endpoints as a Retrofit interface. Retrofit generates
 * the implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued.
 */
package com.example.pdftoword.api.clientrequests

import com.example.pdftoword.api.response.GetServer
import com.example.pdftoword.api.response.ProcessResponse
import com.example.pdftoword.api.response.UploadFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The conversion service's calls: start a task, upload a file into it, then process it.
 */
interface ClientRequest {

    /**
     * The relative path is resolved against the Retrofit instance's base URL, and the JSON reply
     * is converted to GetServer.
     */
    @GET("v1/start")
    fun getTaskServer(): Call<GetServer>

    /**
     * In a multipart request, the task id goes in the part named "task". The file part has no name
     * in the annotation because a MultipartBody.Part carries its own name, file name and content
     * type.
     */
    @Multipart
    @POST("v1/upload")
    fun uploadFile(
        @Part("task") task: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<UploadFileResponse>

    // A null password is left out of the form.
    @FormUrlEncoded
    @POST("v1/process")
    fun processFileForPdfToWord(
        @Field("tool") tool: String,
        @Field("task") task: String,
        @Field("server_filename") serverFileName: String,
        @Field("filename") fileName: String,
        @Field("uuid") uuid: String,
        @Field("convert_to") convertTo: String,
        @Field("conversion") conversion: String,
        @Field("level") level: String,
        @Field("file_count") fileCount: String,
        @Field("ignore_errors") ignoreErrors: String,
        @Field("output_filename") outputFileName: String,
        @Field("packaged_filename") packagedFileName: String,
        @Field("password") password: String?
    ): Call<ProcessResponse>
}
