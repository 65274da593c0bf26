/*
 * Supplies a WebHostSource by calling createWebHostProvider on an AppProviders instance.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValueExtractorFactory implements Factory<app.webhost.WebHostSource> {
    /**
     * Held directly rather than through a Provider, because createWebHostProvider is an instance
     * method of this object. The same object serves every get().
     */
    private final AppProviders source;

    private ValueExtractorFactory(AppProviders source) {
        this.source = source;
    }

    public static ValueExtractorFactory create(AppProviders source) {
        return new ValueExtractorFactory(source);
    }

    public static app.webhost.WebHostSource wrapValue(AppProviders source) {
        return Preconditions.checkNotNull(
                source.createWebHostProvider()
        );
    }

    @Override
    public app.webhost.WebHostSource get() {
        return wrapValue(this.source);
    }
}
