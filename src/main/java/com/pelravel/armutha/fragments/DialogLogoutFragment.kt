/*
 * Logout confirmation dialog that reports the user's choice to its parent fragment. onCreate casts
 * the parent fragment to LogoutCallback, so the dialog must be shown from a fragment that
 * implements it. The button listeners and fonts are set in onActivityCreated, once the view
 * exists. The title and subtitle keep whatever text the layout provides.
 */
package com.pelravel.armutha.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogLogoutLayoutBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.utils.ArmutUtils

class DialogLogoutFragment : DialogFragment() {

    private val binding by viewBinding(DialogLogoutLayoutBinding::bind)

    lateinit var callback: LogoutCallback

    interface LogoutCallback {
        fun logoutSuccessful()
    }

    /**
     * The callback is notified before the dialog is dismissed.
     */
    private fun onLogoutClicked(view: View) {
        callback.logoutSuccessful()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set here rather than in onViewCreated; the view and binding already exist at this point.
        binding.logoutButton.setOnClickListener { onLogoutClicked(it) }
        binding.cancelDialogButton.setOnClickListener { onCancelClicked(it) }

        val assets = requireActivity().assets
        binding.cancelDialogButton.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_bold))
        binding.dialogTitle.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
        binding.dialogSubtitle.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there is no parent fragment or if the parent does not implement
        // LogoutCallback.
        callback = parentFragment as LogoutCallback
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_logout_layout, container)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        // This changes the hosting activity's own outside-touch behaviour, not the dialog's.
        requireActivity().setFinishOnTouchOutside(true)
        return view
    }

    companion object {

        fun newInstance(): DialogLogoutFragment {
            return DialogLogoutFragment()
        }
    }

}
