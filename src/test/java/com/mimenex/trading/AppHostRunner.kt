package com.mimenex.trading

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, with the step of Android's start that it leaves out by default: the manifest's
 * content providers are installed before Application.onCreate, as the system does (FirebaseInitProvider starts the
 * default FirebaseApp there, androidx-startup the process lifecycle). Tests that start MainApplication run with it.
 * Each test is a new process start: the component providers of app/di3 (JVM-wide objects, kept by the sandbox from
 * test to test) are emptied first, so MainApplication builds its component for this test's application.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        for (provider in listOf("Main", "Screen", "Secondary", "Error")) {
            val type = sandbox.robolectricClassLoader.loadClass("app.di3.${provider}ComponentProvider")
            type.getMethod("reset").invoke(type.getField("INSTANCE").get(null))
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
