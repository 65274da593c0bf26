package uuidenums;

/**
 * The UUID version written into bits 12-15 of the most significant half.
 */
public enum UuidVersion {
    VERSION_RANDOM_BASED(4);

    private final int value;

    UuidVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
