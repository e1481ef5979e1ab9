/*
 * Wraps a Retrofit HttpException and turns its error response into an ErrorWrapper: getError
 * parses the error body JSON with Gson and then adds the HTTP status code.
 */
package com.company.project.util

import com.google.gson.Gson
import retrofit2.HttpException

class CustomRetrofitException(private val httpException: HttpException) :
    Exception() {

    fun getError(): ErrorWrapper {
        val json: String? = httpException.response()?.errorBody()?.string()
        val code: Int? = httpException.response()?.code()
        return try {
            Gson().fromJson(json!!, ErrorWrapper::class.java).apply {
                this.code = code
            }
        } catch (e: Exception) {
            // Any failure, including a missing body hitting json!!, yields a wrapper holding only
            // the exception message and no status code.
            return ErrorWrapper(exMessage = e.localizedMessage)
        }
    }

}
