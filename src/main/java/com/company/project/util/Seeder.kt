/*
 * Builds placeholder InviteDetailData lists: generateMockInvites calls mockInvite once for each
 * index in the range 0..count. The invites differ only in the index inserted into their email and
 * label text, while every other field is a fixed value or null.
 */
package com.company.project.util

import com.company.project.data.model.InviteDetailData

object Seeder {

    fun generateMockInvites(count: Int = 20): List<InviteDetailData> {
        var invites = ArrayList<InviteDetailData>()
        for (i in 0..count) {
            invites.add(mockInvite(i))
        }
        return invites
    }

    private fun mockInvite(position: Int=0): InviteDetailData {
        return InviteDetailData(false,
            "eMail $position",
            1,
            "",
            1,
            10,
            false,
            "Label $position",
            "",
            "+420 612 123 456",
            "",
            "",
            "",
            "Google Inc",
            null,
            null,
            null,
            null,
            null,
            null)
    }
}
