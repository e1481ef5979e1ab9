/*
 * Holds one result's state, starting as LOADING, with optional data and error, all mutable.
 */
package com.company.project.presentation.modelview

data class DataResponse<T>(var state : ResponseState = ResponseState.LOADING,
                           var data : T? = null,
                           var e : Throwable? = null
)
