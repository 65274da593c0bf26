/*
 * Supplies a NavigationController from CashierModule.createFullscreenController, which takes no
 * inputs. The factory holds no state, so one shared instance is handed out through instance().
 */
package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<app.fullscreen.NavigationController> {
  /**
   * The JVM initialises this holder only on the first call to instance(), which gives lazy,
   * thread-safe creation without locking.
   */
  private static final class SingletonHolder {
    static final SessionFactory instance = new SessionFactory();
  }

  public static SessionFactory instance() {
    return SingletonHolder.instance;
  }

  public static app.fullscreen.NavigationController provide() {
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.createFullscreenController());
  }

  @Override
  public app.fullscreen.NavigationController get() {
    return provide();
  }
}
