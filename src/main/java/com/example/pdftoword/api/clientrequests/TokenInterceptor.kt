package com.example.pdftoword.api.clientrequests

import com.example.pdftoword.utils.Constants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the API token as a bearer token on every request of the client it is added to.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${Constants.token}")
            .build()
        return chain.proceed(request)
    }
}
