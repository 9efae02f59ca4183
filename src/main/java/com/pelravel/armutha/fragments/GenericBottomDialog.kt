/*
 * Builds a bottom sheet from arguments that newInstance puts in a Bundle and that onCreate and
 * onViewCreated read back. The button listeners are plain fields set through the setters, not
 * arguments. They must be set before the view is created for the negative button to appear and for
 * the default positive label to read Yes. A fragment rebuilt by the system starts with both
 * listeners null. Each view is found by id in the dialog_generic_bottom layout and is shown,
 * labelled or hidden from its argument.
 */
package com.pelravel.armutha.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with an optional icon, a title, a message, an optional "see details" link and one
 * or two buttons. The second (negative) button is shown only when a negative listener is set.
 * Each button runs its listener and closes the sheet.
 */
class GenericBottomDialog : BottomSheetDialogFragment() {

    /**
     * Run by the positive button before it dismisses. When it is null, the button only dismisses.
     */
    private var positiveButtonClickListener: (() -> Unit)? = null
    /**
     * Whether it is set, checked once in onViewCreated, decides if the negative button shows and
     * if the default positive label is Yes or OK.
     */
    private var negativeButtonClickListener: (() -> Unit)? = null

    /**
     * Bundle keys. Each is written in newInstance and read back in onCreate or onViewCreated.
     */
    companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val ICON_RES = "ICON_RES"
        private const val IS_CANCELABLE = "IS_CANCELABLE"
        private const val LINK = "LINK"
        private const val BUTTON_TEXT = "BUTTON_TEXT"
        private const val OLD_STYLE_MESSAGE = "OLD_STYLE_MESSAGE"

        /**
         * iconRes 0 shows no icon; a null buttonText labels the positive button OK (Yes when a
         * negative button is shown). The old-style message is centred; otherwise it starts at the
         * leading edge.
         */
        fun newInstance(
            title: String,
            message: String? = null,
            @DrawableRes iconRes: Int = 0,
            isCancelable: Boolean = false,
            link: String? = null,
            buttonText: String? = null,
            enableOldStyleMessage: Boolean = true
        ): GenericBottomDialog {
            // Kept in the arguments Bundle so the values come back with the fragment. A null
            // message, link or buttonText is stored as null.
            return GenericBottomDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putInt(ICON_RES, iconRes)
                    putBoolean(IS_CANCELABLE, isCancelable)
                    putString(LINK, link)
                    putString(BUTTON_TEXT, buttonText)
                    putBoolean(OLD_STYLE_MESSAGE, enableOldStyleMessage)
                }
            }
        }
    }

    fun setPositiveButtonClickListener(listener: () -> Unit) {
        positiveButtonClickListener = listener
    }

    fun setNegativeButtonClickListener(listener: () -> Unit) {
        negativeButtonClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is not cancelable unless the argument says so, and this also holds when there
        // are no arguments.
        isCancelable = arguments?.getBoolean(IS_CANCELABLE, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_generic_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the dialog was created without arguments, for example not through newInstance.
        val args = requireArguments()
        val title = args.getString(TITLE)

        val icon = view.findViewById<ImageView>(R.id.genericDialogIcon)
        val iconRes = args.getInt(ICON_RES, 0)
        // For 0 the icon view is left as the layout declares it. Any other id is loaded and made
        // visible.
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
            icon.setVisible(true)
        }

        view.findViewById<TextView>(R.id.genericDialogTitle).text = title

        val messageView = view.findViewById<TextView>(R.id.genericDialogMessage)
        val message = args.getString(MESSAGE)
        // A null or empty message hides the view.
        messageView.setVisible(!message.isNullOrEmpty())
        messageView.text = message
        // Defaults to true when the key is absent, matching newInstance's default, which centres
        // the message.
        messageView.gravity = if (args.getBoolean(OLD_STYLE_MESSAGE, true)) Gravity.CENTER else Gravity.START

        val link = args.getString(LINK)
        val linkView = view.findViewById<TextView>(R.id.genericDialogLink)
        linkView.setVisible(!link.isNullOrEmpty())
        // The listener is attached even when the link view is hidden. The view is hidden for a
        // null or empty link, so a click reaches link!! only when a link exists. A null title is
        // passed as "".
        linkView.setOnClickListener {
            startActivity(IntentHelper.createWebIntent(requireContext(), link!!, title ?: "", false))
        }

        // Read only at view creation, so a negative listener set later neither shows the button
        // nor changes the default label.
        val hasNegativeButton = negativeButtonClickListener != null
        val positiveButton = view.findViewById<Button>(R.id.genericDialogPositiveButton)
        // With buttonText null and a negative listener the label is Yes, and without a negative
        // listener it is OK. A given buttonText always wins.
        positiveButton.text = args.getString(BUTTON_TEXT)
            ?: getString(if (hasNegativeButton) R.string.yes else R.string.ok)
        // The listener runs first, then the sheet closes.
        positiveButton.setOnClickListener {
            positiveButtonClickListener?.invoke()
            dismiss()
        }

        val negativeButton = view.findViewById<Button>(R.id.genericDialogNegativeButton)
        negativeButton.setVisible(hasNegativeButton)
        negativeButton.text = getString(R.string.no)
        negativeButton.setOnClickListener {
            negativeButtonClickListener?.invoke()
            dismiss()
        }
    }
}
