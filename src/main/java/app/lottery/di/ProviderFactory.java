/*
 * Supplies a LotteryTicketGroupsMapper from LotteryModule.provideLotteryPrizesFormatter, which
 * takes no dependencies, so create always hands out the same factory object.
 */
package app.lottery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import lottery.ticketgroups.LotteryTicketGroupsMapper;

public final class ProviderFactory implements Factory<LotteryTicketGroupsMapper> {

    public static ProviderFactory create() {
        // The JVM initialises the holder class on first access, which makes this lazy singleton
        // thread-safe without explicit locking.
        return InstanceHolder.INSTANCE;
    }

    public static LotteryTicketGroupsMapper provideDefault() {
        return Preconditions.checkNotNullFromProvides(
                LotteryModule.INSTANCE.provideLotteryPrizesFormatter());
    }

    @Override
    public LotteryTicketGroupsMapper get() {
        return provideDefault();
    }

    // Holds the shared factory instance, created on first use.
    private static final class InstanceHolder {
        static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
