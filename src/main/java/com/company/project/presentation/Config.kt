/*
 * Each key's value equals its name, so the sending screen and the reading screen must use the same
 * constant.
 */
package com.company.project.presentation

/**
 * Keys of the intent extras the screens pass to each other.
 */
object Config {
    const val EVENT_ID = "EVENT_ID"
    const val INVITE_ID = "INVITE_ID"
    const val INVITE = "INVITE"
    const val POSITION = "POSITION"
    const val INVITE_IS_RELEASED = "INVITE_IS_RELEASED"
    const val ACCREDITATION = "ACCREDITATION"
}
