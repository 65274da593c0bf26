/*
 * Generates UUIDs whose high half is the epoch millisecond shifted up 16 bits over 16 random bits,
 * with a random low half. generate samples the clock and random source under the inherited lock,
 * and buildUuid combines them via createUuid.
 */
package uuid.generator;

import java.util.UUID;

import uuidcore.CombinedUuidGenerator;
import uuidenums.UuidVersion;

public final class TimeUuidGenerator extends CombinedUuidGenerator {

    public TimeUuidGenerator() {
        this(createConfig());
    }

    private TimeUuidGenerator(TimeUuidConfig config) {
        super(UuidVersion.VERSION_RANDOM_BASED, config);
    }

    @Override
    public UUID generate() {
        lock.lock();
        try {
            final long millis = clock.get().toEpochMilli();
            final long p0 = randomSource.nextBits(2);
            final long p1 = randomSource.nextBits(8);
            return buildUuid(millis, p0, p1);
        } finally {
            lock.unlock();
        }
    }

    public static TimeUuidConfig createConfig() {
        return new TimeUuidConfig();
    }

    public static class TimeUuidConfig extends CombinedUuidGenerator.Builder<TimeUuidGenerator, TimeUuidConfig> {

        public TimeUuidConfig() {
        }
    }

    /**
     * The left shift discards the top 16 bits of millis, losing nothing while millis stays below
     * 2^48; at 1,000 ms the high half is 65,536,000 plus the low 16 bits of p0.
     */
    private UUID buildUuid(long millis, long p0, long p1) {
        // millis shifted into the upper bits of the high half, 16 random bits below
        return createUuid(
                (millis << 16) | (p0 & 0xffff),
                p1
        );
    }

}
