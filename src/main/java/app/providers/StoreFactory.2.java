/*
 * Factory for DalraDorMapper with no dependencies. Both get() and the static provideStore call
 * AppFactoryModule.INSTANCE.provideDalraDorMapper and throw on a null result.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorMapper;

public final class StoreFactory implements Factory<DalraDorMapper> {
    public static DalraDorMapper provideStore() {
        return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideDalraDorMapper());
    }

    @Override
    public DalraDorMapper get() {
        return provideStore();
    }
}
