package com.mimenex.trading.modules.brironia.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.di3.ErrorComponentProvider
import app.injection.CashierComponent
import com.mimenex.trading.R
import com.mimenex.trading.presentation.Presenter
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import kotlin.properties.ReadOnlyProperty

/**
 * Base of the cashier's web content screens (a WebView filling the screen). It binds the view with
 * [bindView], takes its presenter [P] from the cashier component (the component method that returns
 * P), attaches itself as the presenter's view [V] and hands the web view to [initializeWebView].
 * [S] is the screen's state type.
 */
abstract class CashierBaseFragment<S, V, P : Presenter<V>>(
    private val bindView: (View) -> ViewBinding,
) : Fragment(R.layout.fragment_payment_provider_web_view_content) {

    @Suppress("UNCHECKED_CAST")
    val presenter: P by lazy {
        val presenterClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[2] as Class<*>
        val provision = CashierComponent::class.java.methods.first {
            it.parameterCount == 0 && it.returnType == presenterClass
        }
        provision.invoke(ErrorComponentProvider.requireValue()) as P
    }

    private var webView: WebView? = null

    abstract fun initializeWebView(view: WebView?)

    /** A fragment argument stored under the property's name (see [argsOf]). */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Serializable> fragmentArgs(): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, property -> fragment.requireArguments().getSerializable(property.name) as T }

    /** Must be called while the fragment is created (a property initializer). */
    protected fun provideActivityLauncher(onResult: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = bindView(view).root as? WebView
        initializeWebView(webView)
        @Suppress("UNCHECKED_CAST")
        presenter.takeView(this as V, savedInstanceState == null)
    }

    override fun onDestroyView() {
        presenter.dropView()
        webView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun setTitle(title: String) {
        activity?.title = title
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun loadUrl(url: String, headers: Map<String, String>) {
        webView?.loadUrl(url, headers)
    }

    fun postUrl(url: String, body: ByteArray) {
        webView?.postUrl(url, body)
    }

    fun showMessageRes(messageRes: Int) {
        context?.let { Toast.makeText(it, messageRes, Toast.LENGTH_LONG).show() }
    }

    fun goBack() {
        if (webView?.canGoBack() == true) webView?.goBack()
    }

    fun finishActivity() {
        activity?.finish()
    }

    companion object {
        /** Arguments for [fragmentArgs] properties: each value under its property's name. */
        fun argsOf(vararg values: Pair<String, Serializable>) = Bundle().apply {
            values.forEach { (name, value) -> putSerializable(name, value) }
        }
    }
}
