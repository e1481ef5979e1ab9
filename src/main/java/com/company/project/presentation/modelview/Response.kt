/*
 * A closed set of outcomes: a loading flag, a success carrying data, or a failure carrying an
 * error; the factories return the base type so callers branch with when.
 */
package com.company.project.presentation.modelview

sealed class Response<T> {
    companion object {
        fun <T> loading(isLoading : Boolean): Response<T> = Loading(isLoading)
        fun <T> success(data: T): Response<T> = Success(data)
        fun <T> failure(e : Throwable): Response<T> = Failure(e)
    }

    data class Success<T>(var data : T) : Response<T>()
    data class Failure<T>(val e : Throwable) : Response<T>()
    data class Loading<T>(var loading : Boolean) : Response<T>()
}
