/*
 * Produces LanterelUiStateMapper values from ScreenFactory.createEmptyRepository, which takes no
 * inputs, so one stateless factory instance serves every request.
 */
package app.di6;

import lanterel.state.LanterelUiStateMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanterelUiStateMapperFactory implements Factory<LanterelUiStateMapper> {
    public static LanterelUiStateMapperFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static LanterelUiStateMapper createValue() {
        return Preconditions.checkNotNullFromProvides(ScreenFactory.INSTANCE.createEmptyRepository());
    }

    @Override
    public LanterelUiStateMapper get() {
        return createValue();
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE, only on the first
     * getInstance call, and does so once even across threads.
     */
    private static final class SingletonHolder {
        static final LanterelUiStateMapperFactory INSTANCE = new LanterelUiStateMapperFactory();
    }
}
