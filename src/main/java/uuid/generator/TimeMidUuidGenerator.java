/*
 * Generates UUIDs with a random high half and a low half that carries the raw, unbucketed epoch
 * millisecond under random bits. generate samples the clock and random source under the inherited
 * lock, and buildUuid combines them through createUuid.
 */
package uuid.generator;

import java.util.UUID;

import uuidcore.CombinedUuidGenerator;
import uuidenums.UuidVersion;

public final class TimeMidUuidGenerator extends CombinedUuidGenerator {

    public TimeMidUuidGenerator() {
        this(createConfig());
    }

    private TimeMidUuidGenerator(TimeMidUuidConfig config) {
        super(UuidVersion.VERSION_RANDOM_BASED, config);
    }

    @Override
    public UUID generate() {
        lock.lock();
        try {
            // Without tick division, two calls in the same millisecond differ only in their random
            // bits.
            final long millis = clock.get().toEpochMilli();
            final long p0 = randomSource.nextBits(8);
            final long p1 = randomSource.nextBits(2);
            return buildUuid(millis, p0, p1);
        } finally {
            lock.unlock();
        }
    }

    public static TimeMidUuidConfig createConfig() {
        return new TimeMidUuidConfig();
    }

    public static class TimeMidUuidConfig extends CombinedUuidGenerator.Builder<TimeMidUuidGenerator, TimeMidUuidConfig> {

        public TimeMidUuidConfig() {
        }
    }

    /**
     * The 48-bit mask holds millis up to 2^48 - 1, about 8,900 years after the epoch; p1's bits
     * above 15 are shifted out.
     */
    private UUID buildUuid(long millis, long p0, long p1) {
        // random high half; low half holds 48 bits of millis under 16 random bits
        return createUuid(
                p0,
                (millis & 0xffffffffffffL) | (p1 << 48)
        );
    }

}
