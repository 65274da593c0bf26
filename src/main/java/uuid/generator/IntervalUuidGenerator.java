/*
 * Generates UUIDs whose low half embeds a coarse time counter between random bits. The counter is
 * the epoch millisecond divided by a tick length, which is 60,000 ms unless set. generate samples
 * the clock and random source under the inherited lock, and buildUuid packs the values through
 * createUuid.
 */
package uuid.generator;

import java.util.UUID;

import uuidcore.CombinedUuidGenerator;
import uuidenums.UuidVersion;

public final class IntervalUuidGenerator extends CombinedUuidGenerator {

    protected final int interval;

    public IntervalUuidGenerator() {
        this(createConfig());
    }

    private IntervalUuidGenerator(IntervalUuidConfig config) {
        super(UuidVersion.VERSION_RANDOM_BASED, config);

        this.interval = config.getTickMillis();
    }

    @Override
    public UUID generate() {
        lock.lock();
        try {
            // Integer division buckets time: at 125,000 ms with 60,000 ms ticks, ticks is 2, so
            // every UUID from that minute carries the same counter.
            final long ticks = clock.get().toEpochMilli() / this.interval;
            final long p0 = randomSource.nextBits(8);
            final long p1 = randomSource.nextBits(6);
            return buildUuid(ticks, p0, p1);
        } finally {
            lock.unlock();
        }
    }

    public static IntervalUuidConfig createConfig() {
        return new IntervalUuidConfig();
    }

    public static class IntervalUuidConfig extends CombinedUuidGenerator.Builder<IntervalUuidGenerator, IntervalUuidConfig> {

        private Integer tickMillis;

        public IntervalUuidConfig() {
        }

        protected int getTickMillis() {
            // A null tickMillis becomes 60,000 and is stored, so later calls return the same
            // value.
            if (null == this.tickMillis) {
                this.tickMillis = 60 * 1000;
            }
            return this.tickMillis;
        }
    }

    private UUID buildUuid(long ticks, long p0, long p1) {
        // Only the low 16 bits of ticks survive, so the counter wraps every 65,536 ticks, about
        // 45.5 days at the default length; p1's bits 32 to 47 move up to 48 to 63.
        return createUuid(
                p0,
                // 16 bits of ticks placed between the upper 16 and lower 32 random bits
                ((ticks & 0xffff) << 32)
                        | ((p1 & 0xffff00000000L) << 16)
                        | (p1 & 0xffffffffL)
        );
    }
}
