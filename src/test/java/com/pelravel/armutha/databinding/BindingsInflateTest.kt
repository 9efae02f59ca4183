/*
 * Finds every generated binding class by listing the binding sources. It then calls each class's
 * static inflate through reflection into a fresh FrameLayout and collects one message per failure,
 * so a single run reports every broken layout.
 */
package com.pelravel.armutha.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewbinding.ViewBinding
import com.pelravel.armutha.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** Every binding class inflates its layout: each layout holds the views, ids and types its binding looks up. */
@RunWith(AndroidJUnit4::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, so the test must run from the module
        // root. If the directory is missing, list() gives null and the test fails on !!.
        val names = File("src/main/java/com/pelravel/armutha/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("com.pelravel.armutha.databinding.$name")
            val parent = FrameLayout(context)
            val inflate3 = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
            // Prefers the three-argument inflate. Bindings of <merge> layouts lack it and use
            // inflate(inflater, parent), which attaches to the parent.
            val inflate = { attach: Boolean ->
                val binding = inflate3?.invoke(null, inflater, parent, attach)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                (binding as ViewBinding).root
            }
            // Reflection wraps the layout's error, so its cause is the one that is checked and
            // reported.
            runCatching {
                // A <merge> layout inflates only into its parent.
                runCatching { inflate(false) }.getOrElse { if ("<merge />" in (it.cause ?: it).toString()) inflate(true) else throw it }
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Keeps an empty or wrong directory from letting the test pass with nothing checked.
        assertTrue(names.size > 150)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
