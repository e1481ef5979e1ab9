/*
 * Three outcomes a request's observers can see: pending, succeeded and failed.
 */
package com.company.project.presentation.modelview

enum class ResponseState {
    LOADING, SUCCESS, ERROR
}
