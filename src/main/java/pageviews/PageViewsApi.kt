package pageviews

/**
 * The page-views REST service, built by Retrofit in PageViewsModule. No call of it is made by the
 * app's code yet, so it declares none.
 */
interface PageViewsApi
