/*
 * Glide module that builds an OkHttp client for network image loads and adds an SVG decoding path.
 * The init block injects apiProvider from the main component. okHttpClient is lazy and reads
 * apiProvider, so injection must finish before registerComponents first touches it. Registration
 * routes GlideUrl loads through that client. It also decodes InputStream into FlowCollector with
 * SvgStreamDecoder, then transcodes that into PictureDrawable.
 */
package com.mimenex.trading.utils.images

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.api2.EndpointProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.di3.MainComponentProvider
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import Nd3VlVY4XmGE4.SvgDrawableTranscoder
import Nd3VlVY4XmGE4.SvgStreamDecoder
import vectorimage.FlowCollector

class ApplicationGlideModule : AppGlideModule() {

    @Inject
    lateinit var apiProvider: EndpointProvider

    /**
     * Built on first use, after init has injected apiProvider.
     */
    private val okHttpClient by lazy { createOkHttpClient() }

    init {
        MainComponentProvider.requireValue().injectGlideModule(this)
    }

    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        // Without mTLS credentials, the client keeps OkHttp's default socket factory and trust
        // manager.
        val mtlsSocketCredentials = apiProvider.createHostConfig().mtlsSocketCredentials
        if (mtlsSocketCredentials != null) {
            builder.sslSocketFactory(mtlsSocketCredentials.sslSocketFactory, mtlsSocketCredentials.x509TrustManager)
        }
        return builder.build()
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // GlideUrl images load through this client, so they carry the mTLS credentials when
        // present.
        registry
                .append(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
                .register(FlowCollector::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
                .append(InputStream::class.java, FlowCollector::class.java, SvgStreamDecoder())
    }
}
