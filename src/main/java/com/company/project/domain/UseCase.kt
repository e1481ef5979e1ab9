/*
 * Gives every use case one shape: a subclass builds a Single from its Params, and execute wraps
 * that Single with the scheduler switch.
 */
package com.company.project.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class UseCase {

    /**
     * The work runs on the IO scheduler and its result is delivered on the main thread.
     */
    abstract class RxSingle<T, in Params> {

        /**
         * Calling this directly skips the threading that execute adds.
         */
        abstract fun buildUseCaseObservable(params: Params): Single<T>

        fun execute(params: Params): Single<T> =
            buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
