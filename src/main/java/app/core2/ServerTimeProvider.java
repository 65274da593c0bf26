package app.core2;

/**
 * Server time as the device clock plus the offset last reported by the server (see ServerTimeOffset).
 * Java, so that Kotlin callers may read it as the serverTimeMs property as well as call getServerTimeMs().
 */
public class ServerTimeProvider {

    private final ServerTimeOffset offset;

    public ServerTimeProvider(SystemTimeProvider systemTimeProvider) {
        this.offset = new ServerTimeOffset(systemTimeProvider);
    }

    public long getServerTimeMs() {
        return offset.getServerTimeMs();
    }

    /** The same server time, under the names some callers use. */
    public long currentTime() {
        return getServerTimeMs();
    }

    public long currentTimeMillis() {
        return getServerTimeMs();
    }

    public void setServerTimeMs(long serverTimeMs) {
        offset.setServerTimeMs(serverTimeMs);
    }

    public void addListener(TimeSyncEvents.OffsetListener listener) {
        offset.addListener(listener);
    }

    public void removeListener(TimeSyncEvents.OffsetListener listener) {
        offset.removeListener(listener);
    }
}
