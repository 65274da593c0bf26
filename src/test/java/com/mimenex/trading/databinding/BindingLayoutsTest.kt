/*
 * Finds every generated Binding class by listing the databinding package directories on the test
 * class path. Each one's static inflate(LayoutInflater, ViewGroup, Boolean) is called into a fresh
 * FrameLayout, and the failures are gathered into one message. The Material theme lets layouts
 * that use its attributes inflate.
 */
package com.mimenex.trading.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inflates every binding class that is in the build against its layout: a view missing, or of another type, fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        // Only "file" URLs are listed, so classes inside jars are skipped; distinct drops names
        // found in more than one directory.
        val bindings = javaClass.classLoader!!.getResources("com/mimenex/trading/databinding").toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().filter { name -> name.endsWith("Binding.class") } }
            .distinct()
            .map { Class.forName("com.mimenex.trading.databinding." + it.removeSuffix(".class")) }
        assertTrue(bindings.isNotEmpty())
        val failures = bindings.mapNotNull { type ->
            val parent = FrameLayout(context)
            // runCatching keeps one failing binding from stopping the rest.
            runCatching {
                val binding = type.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, true) as ViewBinding
                // inflate is called with attachToParent true, so the root must hang under the
                // FrameLayout.
                assertSame(parent, binding.root.parent)
            }.exceptionOrNull()?.let { "${type.simpleName}: ${(it as? InvocationTargetException)?.targetException ?: it}" }
        }
        // Comparing against "" puts every failure, one per line, into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
