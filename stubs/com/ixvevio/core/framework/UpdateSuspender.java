// Stand-in for the ixvevio charting SDK (not served): counts nested suspensions of an element and resumes it when the last one ends.
package com.ixvevio.core.framework;

public final class UpdateSuspender implements IUpdateSuspender {
    private final ISuspendable target;
    private boolean disposed;

    public UpdateSuspender(ISuspendable target) {
        this.target = target;
    }

    /** Runs the action with the target's updates held, then resumes them. */
    public static void using(ISuspendable target, Runnable action) {
        IUpdateSuspender suspender = target.suspendUpdates();
        try {
            action.run();
        } finally {
            suspender.dispose();
        }
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            target.resumeUpdates(this);
        }
    }

    /**
     * Shared counter logic for ISuspendable implementations: suspend() returns a suspender,
     * resume() reports whether the last suspension ended.
     */
    public static final class Counter {
        private int count;

        public IUpdateSuspender suspend(ISuspendable target) {
            count++;
            return new UpdateSuspender(target);
        }

        /** True when the last suspension ended. */
        public boolean resume() {
            if (count > 0) count--;
            return count == 0;
        }

        public boolean isSuspended() {
            return count > 0;
        }
    }
}
