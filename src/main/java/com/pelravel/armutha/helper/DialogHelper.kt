/*
 * Stateless helpers that build and show MaterialDialog messages, errors and loaders, plus a
 * contact bottom sheet. Callers pass back dialogs returned earlier, so showError and the loader
 * helpers can reuse one that is still showing instead of opening a second. isDialogShowing is the
 * shared null-safe check behind that reuse and behind hideDialog.
 */
package com.pelravel.armutha.helper

import android.content.Context

import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog
import com.pelravel.armutha.R
import com.pelravel.armutha.fragments.GenericBottomDialog
import com.pelravel.core.widgets.MaterialLoader

object DialogHelper {

    fun showMessage(pContext: Context,
                    pMessage: String,
                    pPositiveCallback: MaterialDialog.SingleButtonCallback?,
                    pNegativeCallback: MaterialDialog.SingleButtonCallback?,
                    @StringRes positiveText: Int = R.string.warning_okay,
                    @StringRes title: Int = R.string.info,
                    cancelable: Boolean = false): MaterialDialog {
        val dialogBuilder = MaterialDialog.Builder(pContext)
                .alwaysCallSingleChoiceCallback()
                .cancelable(cancelable)
                .title(title)
                .content(pMessage)
                .positiveText(positiveText)
        // A button is wired only when its callback is supplied. Passing a negative callback is
        // what adds the abort button, so with null only the positive button appears.
        if (pPositiveCallback != null) {
            dialogBuilder.onPositive(pPositiveCallback)
        }
        if (pNegativeCallback != null) {
            dialogBuilder.onNegative(pNegativeCallback).negativeText(R.string.abort)
        }
        val dialog = dialogBuilder.show()
        return dialog
    }

    fun showError(context: Context, error: String) {
        MaterialDialog.Builder(context)
                .content(error)
                .positiveText(R.string.warning_okay)
                .show()
    }

    fun showContactUsDialog(context: Context, phone: String?): GenericBottomDialog {
        // Builds the sheet but does not show it; the caller must display the returned instance.
        return GenericBottomDialog.newInstance(context.getString(R.string.contact_us),
                context.getString(R.string.contact_us_with_phone_number, phone),
                0, true, null, context.getString(R.string.call))
    }

    fun isDialogShowing(dialog: MaterialDialog?): Boolean {
        return dialog != null && dialog.isShowing()
    }

    fun hideDialog(pDialog: MaterialDialog) {
        if (isDialogShowing(pDialog))
            pDialog.dismiss()
    }

    fun showLoader(pContext: Context, pLoaderDialog: MaterialLoader?): MaterialLoader {
        return ensureLoaderShown(pContext, pLoaderDialog, false)
    }

    // Creates and shows a new loader unless the given one is already showing.
    fun ensureLoaderShown(context: Context, loader: MaterialLoader?, cancelable: Boolean): MaterialLoader {
        var currentLoader = loader
        if (!isDialogShowing(currentLoader)) {
            currentLoader = MaterialLoader(context)
            currentLoader.setCancelable(cancelable)
            currentLoader.show()
        }
        // The !! cannot fail here: either the given loader was showing, which means it is
        // non-null, or it has just been replaced with a new one.
        return currentLoader!!
    }

    fun showError(pContext: Context, pErrorDialog: MaterialDialog, pMessage: String): MaterialDialog {
        var pErrorDialog = pErrorDialog
        // The passed dialog is reused while it is still visible, so repeated errors keep the first
        // message instead of opening another dialog.
        if (!isDialogShowing(pErrorDialog)) {
            pErrorDialog = MaterialDialog.Builder(pContext)
                    .title(R.string.info)
                    .content(pMessage)
                    .positiveText(R.string.warning_okay)
                    .show()
        }
        return pErrorDialog
    }
}
