/*
 * Supplies a DataConversionExceptionRepository that needs no inputs, delegating to the module's
 * provideDataConversionExceptionRepository; each get call invokes the module again.
 */
package app.clickstream.di;

import app.browser.tabs.DataConversionExceptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataConversionExceptionRepositoryFactory implements Factory<DataConversionExceptionRepository> {
  @Override
  public DataConversionExceptionRepository get() {
    return provideExceptionRepository();
  }

  public static DataConversionExceptionRepository provideExceptionRepository() {
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideDataConversionExceptionRepository());
  }

  public static DataConversionExceptionRepositoryFactory getInstance() {
    return Holder.INSTANCE;
  }

  /**
   * The JVM initializes Holder on the first getInstance call and only once, so every caller shares
   * one factory instance without locking.
   */
  private static final class Holder {
    static final DataConversionExceptionRepositoryFactory INSTANCE = new DataConversionExceptionRepositoryFactory();
  }
}
