/*
 * Hands out AccreditationMapper objects for dependency injection. get and provideInstance each
 * build a fresh mapper with the no-argument constructor, and create returns the one shared,
 * stateless factory.
 */
package com.company.project.data.mapper;

import dagger.internal.Factory;

public final class AccreditationMapper_Factory implements Factory<AccreditationMapper> {
  private static final AccreditationMapper_Factory INSTANCE = new AccreditationMapper_Factory();

  @Override
  public AccreditationMapper get() {
    return provideInstance();
  }

  public static AccreditationMapper provideInstance() {
    return new AccreditationMapper();
  }

  public static AccreditationMapper newAccreditationMapper() {
    return new AccreditationMapper();
  }

  public static AccreditationMapper_Factory create() {
    return INSTANCE;
  }
}
