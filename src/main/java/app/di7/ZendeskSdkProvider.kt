/*
 * Read-only provider of the Android context, event tracking, lifecycle observer, storage and main
 * coroutine scope, plus the builder and configuration from which a ZendeskComponent is made.
 */
package app.di7

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.mimenex.trading.common.analitycs.EventTracker
import storage.Storage
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

interface ZendeskSdkProvider {

    val applicationContext: Context

    val eventTracker: EventTracker

    val processLifecycleEventObserver: ProcessLifecycleEventObserver

    val storage: Storage

    val componentBuilder: ZendeskComponent.Builder

    val mainScope: CoroutineScope

    val componentConfig: ZendeskComponentConfig
}
