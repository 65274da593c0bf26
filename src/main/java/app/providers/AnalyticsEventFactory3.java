/*
 * Exposes a static create that builds a HallOfFameTracker from a HallOfFameEventTracker and a
 * HallOfFameRepository through HallOfFameFactory.INSTANCE; get takes no providers and always
 * throws.
 */
package app.providers;

import app.hallOfFame.HallOfFameRepository;
import app.hallOfFame.tracking.HallOfFameTracker;
import com.mimenex.trading.common.analitycs.HallOfFameEventTracker;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;

public final class AnalyticsEventFactory3 implements Factory<HallOfFameTracker> {

    /**
     * A null tracker from the factory raises NullPointerException through checkNotNull.
     */
    public static HallOfFameTracker create(HallOfFameEventTracker entityEntityTracker, HallOfFameRepository service) {
        return checkNotNull(HallOfFameFactory.INSTANCE.createHallOfFameTracker(entityEntityTracker, service));
    }

    @Override
    public HallOfFameTracker get() {
        throw new IllegalStateException("not valid");
    }

}
