/*
 * Shows a full-screen, cancelable sheet that asks whether to approve the given business's quote
 * and reports the answer through QuoteAcceptListener. The constructor inflates the layout, fills
 * in the question text, makes the window transparent and undimmed, and wires three touch targets.
 * A tap on the backdrop only dismisses, the cancel button reports false, and the select button
 * reports true, and both buttons then dismiss. Display it with show(), which reveals the main
 * layout and starts the slide-up and fade-in animations loaded in the constructor.
 */
package com.pelravel.armutha.ui.quote

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.pelravel.armutha.R
import com.pelravel.armutha.widgets.AnimationButton

class SelectQuoteDialog(
    context: Context, businessName: String,
    listener: QuoteAcceptListener
) : Dialog(context, R.style.MaterialDialogSheet) {
    /**
     * Inner sheet that show() makes visible and slides up, while the parent frame behind it acts
     * as the tinted backdrop that fades in.
     */
    var dialogMainLayout: LinearLayout
    var dialogParentLayout: FrameLayout
    private var slideUpAnimation: Animation? = null
    private var fadeInAnimation: Animation? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.select_quote_dialog, null
            )
        )
        // Back presses and outside touches close the dialog without calling the listener, so in
        // those cases the caller gets no answer.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val selectQuoteText = findViewById<TextView>(R.id.selectQuoteText)
        dialogMainLayout = findViewById<LinearLayout>(R.id.dialogMainLayout)
        dialogParentLayout = findViewById<FrameLayout>(R.id.dialogParent)
        selectQuoteText.text = context.getString(R.string.approve_pro_question,businessName)

        // The window fills the screen, its own dim is cleared and its background is transparent,
        // so the only darkening comes from the dark_bg_dialog color set on the parent frame below.
        val window = window
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            it.setGravity(Gravity.CENTER)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
            )
        }

        dialogParentLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.dark_bg_dialog
            )
        )

        // A backdrop tap only dismisses and never reaches the listener.
        dialogParentLayout.setOnClickListener { v: View ->
            dismissDialog(
                this,
                v
            )
        }

        // Loaded once here and reused by every later show() call.
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener { v: View ->
            rejectQuote(
                listener,
                this,
                v
            )
        }
        findViewById<AnimationButton>(R.id.selectQuote).apply {
            text = this@SelectQuoteDialog.context.getString(R.string.yes_upper_case)
            setOnClickListener { v: View -> acceptQuote(listener, this@SelectQuoteDialog, v) }
        }
    }

    private fun dismissDialog(dialog: SelectQuoteDialog, view: View?) {
        dialog.dismiss()
    }

    private fun rejectQuote(listener: QuoteAcceptListener, dialog: SelectQuoteDialog, view: View?) {
        // The listener is told before dismiss, so it runs while the dialog is still showing.
        listener.quoteAccepted(false)
        dialog.dismiss()
    }

    private fun acceptQuote(listener: QuoteAcceptListener, dialog: SelectQuoteDialog, view: View?) {
        listener.quoteAccepted(true)
        dialog.dismiss()
    }

    override fun show() {
        super.show()
        dialogMainLayout.visibility = View.VISIBLE
        dialogMainLayout.startAnimation(slideUpAnimation)
        dialogParentLayout.startAnimation(fadeInAnimation)
    }

    /**
     * Gets true from the select button and false from cancel, and is not called when the dialog
     * closes any other way.
     */
    interface QuoteAcceptListener {
        fun quoteAccepted(isAccepted: Boolean)
    }

}
