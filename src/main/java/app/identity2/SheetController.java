package app.identity2;

/**
 * The SecureRandom algorithm RandomBytes asks for: the "securerandom.algorithm" system property,
 * or null (the platform default) when it is not set.
 */
final class SheetController {
    private SheetController() {
    }

    static String algorithm() {
        return System.getProperty("securerandom.algorithm");
    }
}
