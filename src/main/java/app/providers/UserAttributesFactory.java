/*
 * Holds only a static provideSession, which returns a UserAttributesMapper from
 * ConfigFactories.ConfigFactory.createEmptyConfigStore and throws if that call returns null.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import V6tpPBIJYvpf8BlenCjGIZ3A.UserAttributesMapper;

public final class UserAttributesFactory {
    public static UserAttributesMapper provideSession() {
        return Preconditions.checkNotNullFromProvides(ConfigFactories.ConfigFactory.createEmptyConfigStore());
    }
}
