/*
 * Supplies a File from the NetworkModule given an Android Context. The Context is fetched from its
 * provider on every get call, and a null result is rejected.
 */
package app.network.di;

import android.content.Context;

import java.io.File;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private CacheFileFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // The Context is requested only when get runs. create just stores the provider.
    return provideCacheFile(module, contextProvider.get());
  }

  public static CacheFileFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new CacheFileFactory(module, contextProvider);
  }

  public static File provideCacheFile(NetworkModule instance, Context context) {
    // The module's File is returned unchanged, except that null throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideCacheFile(context));
  }
}
