package app.di6;

import lanterel.state.LanterelUiStateMapper;

/**
 * Has no dependencies, so one shared instance serves all callers.
 */
public final class LanterelUiStateMapperFactory implements dO3sh1eCQPa.z9Dv4niie8ki<LanterelUiStateMapper> {
    public static LanterelUiStateMapperFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static LanterelUiStateMapper createValue() {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(ScreenFactory.instance.createEmptyRepository());
    }

    @Override
    public LanterelUiStateMapper get() {
        // Calls createValue on every get(); nothing is cached here.
        return createValue();
    }

    /**
     * The JVM creates INSTANCE on first access to this holder, which makes it lazy and thread-safe
     * without locking.
     */
    private static final class SingletonHolder {
        static final LanterelUiStateMapperFactory INSTANCE = new LanterelUiStateMapperFactory();
    }
}
