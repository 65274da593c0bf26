/*
 * Supplies an InAppUpdateStateFactory by handing the Context from its stored provider to
 * InAppUpdateProviders.createInAppUpdateCardMapper. Each get() resolves the Context again and
 * calls the module method anew.
 */
package app.providers;

import android.content.Context;

import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InAppUpdateStateProviderFactory implements Factory<InAppUpdateStateFactory> {
  private final Provider<Context> contextProvider;

  private InAppUpdateStateProviderFactory(Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

  public static InAppUpdateStateProviderFactory create(Provider<Context> contextProvider) {return new InAppUpdateStateProviderFactory(contextProvider);}

  /**
   * A null from the module method raises an exception here rather than reaching the injection
   * site.
   */
  public static InAppUpdateStateFactory provideInAppUpdateState(Context context) {return Preconditions.checkNotNullFromProvides(InAppUpdateProviders.INSTANCE.createInAppUpdateCardMapper(context));}

  @Override
  public InAppUpdateStateFactory get() {return provideInAppUpdateState(contextProvider.get());}
}
