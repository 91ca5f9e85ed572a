/*
 * Holds the "server" and "task" strings that Gson reads from a JSON response.
 */
package com.example.pdftoword.api.response

import com.google.gson.annotations.SerializedName

data class GetServer(

@SerializedName("server")
val server : String,
@SerializedName("task")
val task : String
)
