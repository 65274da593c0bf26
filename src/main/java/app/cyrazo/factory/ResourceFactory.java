/*
 * Supplies CyraZoPreferences from CyraZoDataFactory.createCyraZoPrefs, which takes no inputs. Only
 * the factory object is shared, and each get asks for the preferences again.
 */
package app.cyrazo.factory;

import com.mimenex.trading.modules.cyraZo.CyraZoPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ResourceFactory implements Factory<CyraZoPreferences> {
  /**
   * The holder class is initialized on first access, so the single instance is built lazily and
   * only once.
   */
  public static ResourceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CyraZoPreferences provideResource() {
    return Preconditions.checkNotNullFromProvides(CyraZoDataFactory.INSTANCE.createCyraZoPrefs());
  }

  @Override
  public CyraZoPreferences get() {
    return provideResource();
  }

  private static final class SingletonHolder {
    static final ResourceFactory INSTANCE = new ResourceFactory();
  }
}
