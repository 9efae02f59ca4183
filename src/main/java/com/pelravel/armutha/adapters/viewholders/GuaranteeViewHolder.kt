package com.pelravel.armutha.adapters.viewholders

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.ui.main.GuaranteeInfoActivity
import com.pelravel.armutha.utils.startActivityWithAnim

/**
 * The guarantee banner at the end of the home page; a tap opens the guarantee details.
 */
class GuaranteeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener {
            val context = it.context
            val intent = Intent(context, GuaranteeInfoActivity::class.java)
            if (context is Activity) context.startActivityWithAnim(intent, context)
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
