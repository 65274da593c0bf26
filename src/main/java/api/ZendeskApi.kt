package api

/**
 * The Zendesk core REST service, built by Retrofit in ZendeskServices. No call of it is made by the
 * app's code yet, so it declares none.
 */
interface ZendeskApi
