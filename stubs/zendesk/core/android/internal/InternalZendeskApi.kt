// Stand-in for the Zendesk SDK's opt-in marker for its internal API (not served here).
package zendesk.core.android.internal

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class InternalZendeskApi
