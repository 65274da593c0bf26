/*
 * Lets this package's code refer to span.SpanSizeProvider as SpanSizeAware.
 */
package app.recyclerview.span

typealias SpanSizeAware = span.SpanSizeProvider
