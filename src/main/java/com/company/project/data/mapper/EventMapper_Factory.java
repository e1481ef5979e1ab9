/*
 * Provides EventMapper instances for injection. get delegates to provideInstance for a new mapper
 * on each call, and create reuses a single static factory.
 */
package com.company.project.data.mapper;

import dagger.internal.Factory;

public final class EventMapper_Factory implements Factory<EventMapper> {
  private static final EventMapper_Factory INSTANCE = new EventMapper_Factory();

  @Override
  public EventMapper get() {
    return provideInstance();
  }

  public static EventMapper provideInstance() {
    return new EventMapper();
  }

  public static EventMapper newEventMapper() {
    return new EventMapper();
  }

  public static EventMapper_Factory create() {
    return INSTANCE;
  }
}
