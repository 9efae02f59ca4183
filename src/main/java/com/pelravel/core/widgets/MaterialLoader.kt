package com.pelravel.core.widgets

import android.content.Context
import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The indeterminate progress dialog shown while a screen waits for the server.
 */
class MaterialLoader(context: Context) : MaterialDialog(MaterialDialog.Builder(context)) {

    init {
        setView(ProgressBar(context).apply { isIndeterminate = true })
    }
}
