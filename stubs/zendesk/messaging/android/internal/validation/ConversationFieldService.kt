// Stand-in for the Zendesk Messaging SDK's conversation-field validation API (not served here): the Retrofit
// service the kit's NormeTroServiceModule creates. The project calls none of its requests, so it declares none.
package zendesk.messaging.android.internal.validation

interface ConversationFieldService
