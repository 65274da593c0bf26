/*
 * Supplies page-view dependencies: a disk-type storage named "pageviews" tied to the messaging
 * base URL, and a PageViewsApi client.
 */
package app.analytics

import android.content.Context
import messaging.notification.config.MessagingSettings
import pageviews.PageViewsApi
import retrofit2.Retrofit
import storage.StorageType
import storage.Storage
import storage.StorageFactory

class PageViewsModule {
    fun createPageViewsTracker(
        context: Context,
        messagingSettings: MessagingSettings,
    ): Storage =
        StorageFactory.create("pageviews", context, StorageType.Disk, messagingSettings.baseUrl)

    /**
     * The base URL and converters are whatever the supplied Retrofit was built with.
     */
    fun createApi(retrofit: Retrofit): PageViewsApi =
        retrofit.create(PageViewsApi::class.java)

    companion object
}
