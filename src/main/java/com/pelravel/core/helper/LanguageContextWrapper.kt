/*
 * Builds a wrapped context whose resources and layout direction follow a chosen locale.
 */
package com.pelravel.core.helper

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LanguageContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * Returns a context whose resources use the given locale (and its layout direction).
         */
        @JvmStatic
        fun wrap(context: Context, locale: Locale): ContextWrapper {
            // Also changes the JVM-wide default locale, so any formatting that reads
            // Locale.getDefault uses the same language.
            Locale.setDefault(locale)
            // Works on a copy so that the base context's own configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return LanguageContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
