/*
 * Checks the offline fixtures: the seeder's numbered mock invites and the twenty fake events that
 * the events repository builds without touching its service.
 */
package com.company.project.rules

import com.company.project.data.mapper.EventMapper
import com.company.project.data.repository.EventsRepository
import com.company.project.data.service.EventService
import com.company.project.util.Seeder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class MockDataTest {

    @Test
    fun seederGivesCountPlusOneNumberedInvites() {
        // A count of 3 gives four invites, labelled 0 through 3.
        assertEquals(listOf("Label 0", "Label 1", "Label 2", "Label 3"), Seeder.generateMockInvites(3).map { it.label })
    }

    @Test
    fun fakeEventsAreTheTwentyWithTheirTitles() {
        // Any call into this service throws, which shows that the fake events need no network.
        val noService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventService::class.java)) { _, _, _ ->
            throw AssertionError("the fake events need no service")
        } as EventService
        val events = EventsRepository(EventMapper(), noService).returnFakeInvites(1)
        assertEquals(20, events.size)
        assertEquals(listOf("Test name 1", "Test name 2", "Test name 3"), events.take(3).map { it.name })
        assertEquals("Test name 20", events.last().name)
        // Ids do not follow the names: the third event has id 1 again.
        assertEquals(listOf(1, 2, 1), events.take(3).map { it.id })
        assertEquals(setOf("Davno"), events.map { it.since }.toSet())
    }
}
