package app.providers;

/**
 * Supplies EconomicCalendarEvents built by AnalyticsFactory6.createSessionTracker from an
 * AnalyticsTracker2 provider.
 */
public final class EventProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<com.mimenex.trading.common.analitycs.EconomicCalendarEvents> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<com.mimenex.trading.common.analitycs.AnalyticsTracker2> provider;

    private EventProviderFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<com.mimenex.trading.common.analitycs.AnalyticsTracker2> provider) {
        this.provider = provider;
    }

    public static EventProviderFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<com.mimenex.trading.common.analitycs.AnalyticsTracker2> provider) {
        return new EventProviderFactory(provider);
    }

    public static com.mimenex.trading.common.analitycs.EconomicCalendarEvents provideEvent(com.mimenex.trading.common.analitycs.AnalyticsTracker2 p1) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(AnalyticsFactory6.INSTANCE.createSessionTracker(p1));
    }

    @Override
    public com.mimenex.trading.common.analitycs.EconomicCalendarEvents get() {
        // The tracker provider is read on every call and the factory is invoked again each time.
        return provideEvent(provider.get());
    }
}
