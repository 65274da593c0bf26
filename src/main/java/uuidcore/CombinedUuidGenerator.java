package uuidcore;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import uuidenums.UuidVersion;

/**
 * Base of the "comb" generators: UUIDs that mix a time part with random bytes. Subclasses place
 * the parts and call {@link #createUuid}, which stamps the version and the RFC 4122 variant.
 */
public abstract class CombinedUuidGenerator {

    protected final ReentrantLock lock = new ReentrantLock();

    protected final Supplier<Instant> clock = Instant::now;

    protected final RandomSource randomSource = new RandomSource(new SecureRandom());

    private final UuidVersion version;

    protected CombinedUuidGenerator(UuidVersion version, Builder<?, ?> config) {
        this.version = version;
    }

    public abstract UUID generate();

    protected UUID createUuid(long msb, long lsb) {
        final long versionedMsb = (msb & 0xffffffffffff0fffL) | ((long) version.getValue() << 12);
        final long variantLsb = (lsb & 0x3fffffffffffffffL) | 0x8000000000000000L;
        return new UUID(versionedMsb, variantLsb);
    }

    /** Random numbers made of a given count of random bytes. */
    public static final class RandomSource {
        private final Random random;

        RandomSource(Random random) {
            this.random = random;
        }

        /** A non-negative number built from {@code byteCount} random bytes (at most 8). */
        public long nextBits(int byteCount) {
            final byte[] bytes = new byte[byteCount];
            random.nextBytes(bytes);
            long number = 0;
            for (byte b : bytes) {
                number = (number << 8) | (b & 0xff);
            }
            return number;
        }
    }

    /** Settings of a generator; the subclasses add their own. */
    public abstract static class Builder<T extends CombinedUuidGenerator, B extends Builder<T, B>> {
    }
}
