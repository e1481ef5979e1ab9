/*
 * Requires implementers to expose a read-only, non-null Int property named id.
 */
package com.company.project.model

interface IdAble {
        val id: Int
}
