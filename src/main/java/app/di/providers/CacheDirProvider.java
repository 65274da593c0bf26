/*
 * Resolves a File by passing the injected Android Context to NetworkModule.cacheDir and rejects a
 * null result.
 */
package app.di.providers;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import android.content.Context;

import java.io.File;

public final class CacheDirProvider implements Factory<File> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    private CacheDirProvider(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheDirProvider create(NetworkModule module,
                                          Provider<Context> contextProvider) {
        return new CacheDirProvider(module, contextProvider);
    }

    public static File provideCacheDir(NetworkModule module, Context context) {
        // checkNotNullFromProvides throws a NullPointerException when cacheDir returns null, so
        // callers of get can rely on a non-null File.
        return Preconditions.checkNotNullFromProvides(module.cacheDir(context));
    }

    @Override
    public File get() {
        // The Context is requested from its provider again on every call.
        return provideCacheDir(module, contextProvider.get());
    }
}
