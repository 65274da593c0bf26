/*
 * Supplies a new BrandCache on every get or provideInstance call; create returns one shared
 * supplier that the holder class creates on first use.
 */
package app.cache;



import dagger.internal.Factory;
public final class RandomSupplier implements Factory<BrandCache> {
    @Override
    public BrandCache get() {
        return provideInstance();
    }

    public static BrandCache provideInstance() {
        return new BrandCache();
    }

    public static RandomSupplier create() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        static final RandomSupplier INSTANCE = new RandomSupplier();
    }
}
