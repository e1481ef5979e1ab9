/*
 * Provides InviteMapper instances for dependency injection. Each get call yields a new mapper, and
 * create returns the single factory stored in INSTANCE.
 */
package com.company.project.data.mapper;

import dagger.internal.Factory;

public final class InviteMapper_Factory implements Factory<InviteMapper> {
  private static final InviteMapper_Factory INSTANCE = new InviteMapper_Factory();

  @Override
  public InviteMapper get() {
    return provideInstance();
  }

  public static InviteMapper provideInstance() {
    return new InviteMapper();
  }

  public static InviteMapper newInviteMapper() {
    return new InviteMapper();
  }

  public static InviteMapper_Factory create() {
    return INSTANCE;
  }
}
