/*
 * Generates UUIDs whose high half begins with a coarse time counter above 48 random bits, with a
 * random low half. The counter is the epoch millisecond divided by a tick length, which is 60,000
 * ms unless set. generate reads the clock and random source under the inherited lock, and
 * buildUuid hands both halves to createUuid.
 */
package uuid.generator;

import java.util.UUID;

import uuidcore.CombinedUuidGenerator;
import uuidenums.UuidVersion;

public final class ReorderedTimeUuidGenerator extends CombinedUuidGenerator {

    protected final int interval;

    public ReorderedTimeUuidGenerator() {
        this(createConfig());
    }

    private ReorderedTimeUuidGenerator(ReorderedUuidConfig config) {
        super(UuidVersion.VERSION_RANDOM_BASED, config);

        this.interval = config.getTickMillis();
    }

    @Override
    public UUID generate() {
        lock.lock();
        try {
            // Bucketing by integer division: at 59,999 ms ticks is 0, and at 60,000 ms it becomes
            // 1.
            final long ticks = clock.get().toEpochMilli() / this.interval;
            final long p0 = randomSource.nextBits(6);
            final long p1 = randomSource.nextBits(8);
            return buildUuid(ticks, p0, p1);
        } finally {
            lock.unlock();
        }
    }

    public static ReorderedTimeUuidGenerator.ReorderedUuidConfig createConfig() {
        return new ReorderedUuidConfig();
    }

    public static class ReorderedUuidConfig extends CombinedUuidGenerator.Builder<ReorderedTimeUuidGenerator, ReorderedUuidConfig> {

        private Integer tickMillis;

        public ReorderedUuidConfig() {
        }

        protected int getTickMillis() {
            if (null == this.tickMillis) {
                this.tickMillis = 60 * 1000;
            }
            return this.tickMillis;
        }
    }

    /**
     * Shifting by 48 drops every higher bit of ticks, so with one-minute ticks the counter repeats
     * every 65,536 minutes.
     */
    private UUID buildUuid(long ticks, long p0, long p1) {
        // low 16 bits of ticks in the top of the high half, 48 random bits below
        return createUuid(
                (ticks << 48) | (p0 & 0xffffffffffffL),
                p1
        );
    }

}
