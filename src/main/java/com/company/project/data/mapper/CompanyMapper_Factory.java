/*
 * Supplies CompanyMapper objects to the Dagger graph. Every get call constructs a new mapper,
 * while create always returns the same stateless factory held in INSTANCE.
 */
package com.company.project.data.mapper;

import dagger.internal.Factory;

public final class CompanyMapper_Factory implements Factory<CompanyMapper> {
  private static final CompanyMapper_Factory INSTANCE = new CompanyMapper_Factory();

  @Override
  public CompanyMapper get() {
    return provideInstance();
  }

  public static CompanyMapper provideInstance() {
    return new CompanyMapper();
  }

  public static CompanyMapper newCompanyMapper() {
    return new CompanyMapper();
  }

  public static CompanyMapper_Factory create() {
    return INSTANCE;
  }
}
