package com.mimenex.trading

import android.security.keystore.KeyGenParameterSpec
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Method
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, with the step of Android's start that it leaves out by default: the manifest's
 * content providers are installed before Application.onCreate, as the system does (FirebaseInitProvider starts the
 * default FirebaseApp there, androidx-startup the process lifecycle). Tests that start MainApplication run with it.
 * Each test is a new process start: the component providers of app/di3 (JVM-wide objects, kept by the sandbox from
 * test to test) are emptied first, so MainApplication builds its component for this test's application, and the
 * process lifecycle starts anew. An uncaught exception, which ends the app's process on a device, fails the test.
 * It also gives what a device gives and Robolectric lacks: Play services' app instance id ([PlayServicesAnalytics])
 * and the AndroidKeyStore provider ([DeviceKeyStore]); each test is a new install of the app for both.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + PlayServicesAnalytics::class.java + DeviceWebView::class.java

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        for (provider in listOf("Main", "Screen", "Secondary", "Error")) {
            val type = sandbox.robolectricClassLoader.loadClass("app.di3.${provider}ComponentProvider")
            type.getMethod("reset").invoke(type.getField("INSTANCE").get(null))
        }
        // the process's lifecycle is a new one too: the sandbox keeps the last test's, started while its activities
        // were (its delayed stop never ran), and a started one makes the new MainApplication start before its onCreate ends
        val lifecycle = sandbox.robolectricClassLoader.loadClass("androidx.lifecycle.ProcessLifecycleOwner")
        val process = lifecycle.getMethod("get").invoke(null)
        val registry = sandbox.robolectricClassLoader.loadClass("androidx.lifecycle.LifecycleRegistry")
            .getConstructor(sandbox.robolectricClassLoader.loadClass("androidx.lifecycle.LifecycleOwner"))
        for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true,
            "stopSent" to true, "registry" to registry.newInstance(process))) {
            lifecycle.getDeclaredField(field).apply { isAccessible = true }.set(process, value)
        }
        for (device in listOf(PlayServicesAnalytics::class.java, DeviceKeyStore::class.java)) {
            sandbox.robolectricClassLoader.loadClass(device.name).getMethod("install").invoke(null)
        }
        // the system's handler at the end of the app's crash handlers: a crash ends this test, not the test JVM
        // (a thread of an earlier test's sandbox, whose app lives on there, only reports it)
        crashes.clear()
        Thread.setDefaultUncaughtExceptionHandler { thread, crash ->
            if (thread.contextClassLoader === sandbox.robolectricClassLoader) crashes += crash
            else System.err.println("An app of an earlier test crashed on ${thread.name}: ${crash.stackTraceToString()}")
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        crashes.firstOrNull()?.let { throw AssertionError("The app crashed", it) }
    }

    private companion object {
        /** What reached the system's handler during the test, as a device's process would have ended. */
        val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    }
}

/**
 * The device's WebView package, of a build without algorithmic darkening: the host has no WebView package, whose
 * features Robolectric answers from the SDK level alone (so WebSettingsCompat's call on it would throw).
 */
@Implements(className = "androidx.webkit.WebViewFeature", isInAndroidSdk = false)
class DeviceWebView {
    companion object {
        @JvmStatic @Implementation
        fun isFeatureSupported(feature: String): Boolean =
            feature != "ALGORITHMIC_DARKENING" && androidx.webkit.internal.WebViewFeatureInternal.isSupported(feature)
    }
}

/**
 * Play services' side of FirebaseAnalytics.getAppInstanceId (a device answers it from Play services' measurement
 * module): the app instance id, made once per install of the app.
 */
@Implements(className = "com.google.firebase.analytics.FirebaseAnalytics", isInAndroidSdk = false)
class PlayServicesAnalytics {

    @Implementation
    fun getAppInstanceId(): Task<String> = Tasks.forResult(instanceId())

    companion object {
        private var id: String? = null

        @Synchronized
        private fun instanceId(): String = id ?: UUID.randomUUID().toString().replace("-", "").also { id = it }

        /** A new install: the id is made anew at its first request. */
        @JvmStatic @Synchronized
        fun install() { id = null }
    }
}

/**
 * The device's key store as the JCA provider "AndroidKeyStore", in software: its KeyPairGenerator makes an RSA key
 * pair under the alias of a KeyGenParameterSpec, and the KeyStore ("AndroidKeyStore", loaded with null) keeps the
 * pairs of this install as private-key entries.
 */
class DeviceKeyStore : Provider(NAME, "1.0", "Software key store of the host") {

    private val pairs = ConcurrentHashMap<String, KeyStore.PrivateKeyEntry>()

    init {
        putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store(pairs)
        })
        putService(object : Service(this, "KeyPairGenerator", "RSA", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator(pairs)
        })
    }

    /** The public key of a pair, as the certificate of its entry. */
    private class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = throw UnsupportedOperationException("not signed")
        override fun verify(key: PublicKey, sigProvider: String) = throw UnsupportedOperationException("not signed")
        override fun toString(): String = "KeyCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    private class Generator(private val entries: MutableMap<String, KeyStore.PrivateKeyEntry>) : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw UnsupportedOperationException("AndroidKeyStore takes a KeyGenParameterSpec")

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "not initialized" }
            val pair = java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign")
                .apply { initialize(if (spec.keySize > 0) spec.keySize else 2048) }.generateKeyPair()
            entries[spec.keystoreAlias] = KeyStore.PrivateKeyEntry(pair.private, arrayOf(KeyCertificate(pair.public)))
            return pair
        }
    }

    private class Store(private val entries: MutableMap<String, KeyStore.PrivateKeyEntry>) : KeyStoreSpi() {
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("AndroidKeyStore is not stored to a stream")
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? = entries[alias]
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.privateKey
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.certificateChain
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.certificate
        override fun engineGetCreationDate(alias: String): Date? = if (alias in entries) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw java.security.KeyStoreException("keys are made by the AndroidKeyStore KeyPairGenerator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw java.security.KeyStoreException("keys are made by the AndroidKeyStore KeyPairGenerator")
        // a device's key store takes an imported private key with its chain (e.g. a client certificate's PKCS#12)
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            entries[alias] = entry as? KeyStore.PrivateKeyEntry ?: throw java.security.KeyStoreException("no certificate entries")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw java.security.KeyStoreException("no certificate entries")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in entries
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in entries
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? =
            entries.entries.firstOrNull { it.value.certificate == cert }?.key
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /** A new install: an empty key store in place of the last test's. */
        @JvmStatic
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(DeviceKeyStore())
        }
    }
}

