/*
 * Another empty final class; it carries no state or behavior.
 */
package zendesk.support;

public final class VZA7N37yHAlosolj2ie {}
