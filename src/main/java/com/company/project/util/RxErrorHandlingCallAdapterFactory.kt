/*
 * Retrofit calls get for each service method. The stock RxJava2 factory still does the adapting,
 * and the wrapper only rewrites errors afterwards.
 */
package com.company.project.util

import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RxJava 2 call adapter whose Singles and Completables fail with CustomRetrofitException when the
 * server answers with an HTTP error.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val original = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory cannot handle the type, so Retrofit tries the
        // next registered factory.
        val wrapped = original.get(returnType, annotations, retrofit) ?: return null
        @Suppress("UNCHECKED_CAST")
        return RxCallAdapterWrapper(wrapped as CallAdapter<Any, Any>)
    }

    private class RxCallAdapterWrapper(private val wrapped: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        /**
         * Observable, Flowable and Maybe come back as the stock adapter made them, so their HTTP
         * errors stay HttpException.
         */
        override fun adapt(call: Call<Any>): Any = when (val adapted = wrapped.adapt(call)) {
            is Single<*> -> adapted.onErrorResumeNext { Single.error(convert(it)) }
            is Completable -> adapted.onErrorResumeNext { Completable.error(convert(it)) }
            else -> adapted
        }

        /**
         * Network and parsing errors pass through unchanged; only non-2xx responses, which
         * Retrofit reports as HttpException, are wrapped.
         */
        private fun convert(throwable: Throwable): Throwable =
            if (throwable is HttpException) CustomRetrofitException(throwable) else throwable
    }

    companion object {
        /**
         * The constructor is private, so callers can get instances only through create.
         */
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
