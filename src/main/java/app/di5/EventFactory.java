/*
 * Supplies a PrizeUiMapper to Dagger from MarathonUseCaseFactory.INSTANCE.provideMarathonHelper()
 * on each get(), and a null result throws. The stateless factory is a singleton held in a lazy
 * Holder class.
 */
package app.di5;

import app.marathon.lootbox2.PrizeUiMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventFactory implements Factory<PrizeUiMapper> {
  public static EventFactory create() {
    return EventFactory.Holder.INSTANCE;
  }

  public static PrizeUiMapper provideEvent() {
    return Preconditions.checkNotNull(MarathonUseCaseFactory.INSTANCE.provideMarathonHelper());
  }

  @Override
  public PrizeUiMapper get() {
    return provideEvent();
  }

  private static final class Holder {
    static final EventFactory INSTANCE = new EventFactory();
  }
}
