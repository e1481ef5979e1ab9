/*
 * Gives out InviteDetailMapper objects for injection. get and newInviteDetailMapper both construct
 * a new mapper on each call, while create keeps returning the one static factory instance.
 */
package com.company.project.data.mapper;

import dagger.internal.Factory;

public final class InviteDetailMapper_Factory implements Factory<InviteDetailMapper> {
  private static final InviteDetailMapper_Factory INSTANCE = new InviteDetailMapper_Factory();

  @Override
  public InviteDetailMapper get() {
    return provideInstance();
  }

  public static InviteDetailMapper provideInstance() {
    return new InviteDetailMapper();
  }

  public static InviteDetailMapper newInviteDetailMapper() {
    return new InviteDetailMapper();
  }

  public static InviteDetailMapper_Factory create() {
    return INSTANCE;
  }
}
