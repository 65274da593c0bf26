/*
 * Produces random bytes and longs from a small pool of SecureRandom instances, choosing a slot by
 * the calling thread's id modulo the slot count. Slots are filled lazily under one shared lock.
 * When a byte array starts with zero, a randomly picked slot is cleared and gets rebuilt on its
 * next use. The algorithm comes from SheetController.algorithm, with the platform default used
 * when that is null or unavailable.
 */
package app.identity2;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomBytes {
    public static byte[] randomBytes(int length) {
        return ThreadRandoms.nextBytes2(length);
    }

    public static SecureRandom newSecureRandom() {
        SecureRandom sr;
        String algo = SheetController.algorithm();
        if (algo != null) {
            try {
                sr = java.security.SecureRandom.getInstance(algo);
            } catch (NoSuchAlgorithmException e) {
                // use default algorithm if/when can't create secure random
                sr = new java.security.SecureRandom();
            }
        } else {
            sr = new java.security.SecureRandom();
        }
        return sr;
    }

    public static long randomLong() {
        return ThreadRandoms.nextLong();
    }

    /**
     * Secure randoms shared by thread id across a fixed number of slots.
     */
    private static class ThreadRandoms {
        private static final Random fallback = new Random();
        /**
         * Clamped to between 4 and 32; for example, 2 processors give 4 slots and 64 processors
         * give 32.
         */
        private static final int shardCount = chooseShardCount();
        /**
         * Declared after shardCount because static fields initialize in textual order, and this
         * array needs shardCount already set.
         */
        private static final Random[] randoms = new Random[shardCount];
        private static final ReentrantLock lock = new ReentrantLock();

        private static void clearSlot(int i) {
            lock.lock();
            try {
                randoms[i] = null;
            } finally {
                lock.unlock();
            }
        }

        private static int chooseShardCount() {
            int count = Runtime.getRuntime().availableProcessors();
            if (count < 4)
                count = 4;
            else if (count > 32)
                count = 32;
            return count;
        }

        private static Random randomForThread() {
            // For example, thread id 13 with 8 slots uses slot 5; threads that map to the same
            // slot share one generator.
            int shard = (int) Thread.currentThread().getId() % shardCount;
            lock.lock();
            try {
                // The check and the creation happen under the lock, so two threads never build
                // separate generators for the same slot.
                if (randoms[shard] == null) randoms[shard] = newSecureRandom();
                return randoms[shard];
            } finally {
                lock.unlock();
            }
        }

        public static long nextLong() {
            // Eight bytes fill all 64 bits of the long through ByteUtils.
            return ByteUtils.toLong(nextBytes2(8));
        }

        /**
         * Returns random bytes; when the first byte is zero, a randomly chosen
         * slot is cleared so that it gets a new generator.
         */
        public static byte[] nextBytes2(int length) {
            byte[] bytes = new byte[length];
            // Generation runs after the lock has been released; only the slot lookup is locked.
            randomForThread().nextBytes(bytes);
            // The length check keeps an empty array from being indexed. The cleared slot is picked
            // by the plain Random, so it need not be the caller's slot.
            if (length > 0 && bytes[0] == 0) // zero check
                clearSlot(fallback.nextInt(shardCount));
            return bytes;
        }
    }
}
