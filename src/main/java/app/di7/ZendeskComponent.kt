/*
 * Component exposing a Zendesk2 module; its builder takes a ZendeskModule, then builds.
 */
package app.di7

import app.auth3.Zendesk2

interface ZendeskComponent {
    val zendeskModule: Zendesk2

    interface Builder {
        fun setModule(module: ZendeskModule): Builder
        fun build(): ZendeskComponent
    }
}
