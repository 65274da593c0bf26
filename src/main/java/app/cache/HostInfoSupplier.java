/*
 * Supplies a new ArticleCache on every get or provideInstance call, while create returns one
 * shared supplier built lazily by the holder class.
 */
package app.cache;



import dagger.internal.Factory;
public final class HostInfoSupplier implements Factory<ArticleCache> {
    @Override
    public ArticleCache get() {
        return provideInstance();
    }

    public static ArticleCache provideInstance() {
        return new ArticleCache();
    }

    public static HostInfoSupplier create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final HostInfoSupplier INSTANCE = new HostInfoSupplier();
    }
}
