/*
 * Supplies a UiStateMapper by passing a CountdownFormatter to CyraZoModule.createTimerFormatterUi.
 * An instance keeps only the formatter provider, and every get call reads it anew and builds
 * through the static provideUiStateMapper, so no mapper is reused.
 */
package app.cyrazo.factory;

import app.datetime.CountdownFormatter;
import presentation.UiStateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UiStateMapperFactory implements Factory<UiStateMapper> {
  private final Provider<CountdownFormatter> countdownFormatterProvider;

  private UiStateMapperFactory(Provider<CountdownFormatter> countdownFormatterProvider) {
    this.countdownFormatterProvider = countdownFormatterProvider;
  }

  public static UiStateMapperFactory create(Provider<CountdownFormatter> countdownFormatterProvider) {
    return new UiStateMapperFactory(countdownFormatterProvider);
  }

  public static UiStateMapper provideUiStateMapper(CountdownFormatter countdownFormatter) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createTimerFormatterUi(countdownFormatter));
  }

  @Override
  public UiStateMapper get() {
    return provideUiStateMapper(countdownFormatterProvider.get());
  }
}
