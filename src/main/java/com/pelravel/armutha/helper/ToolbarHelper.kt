/*
 * Configures AppCompat toolbars. initToolbar installs the toolbar as the support action bar,
 * clears its built-in title, sets a tinted home indicator and writes any given title into a custom
 * R.id.toolbar_title view. getTintedDrawable supplies icons tinted with R.color.icon_color.
 * setToolbarActionTextColor posts a recolor of the details action, which then colors either its
 * TextView or the menu item's title.
 */
package com.pelravel.armutha.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.pelravel.armutha.R

import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

object ToolbarHelper {
    /**
     * A TextView action gets its text color set directly. Otherwise the menu item's title is
     * rebuilt as a spannable with one color span over its full length.
     */
    private fun setDetailsTextColor(pAppCompatActivity: AppCompatActivity, color: Int, menu: Menu) {
        val detailsView = pAppCompatActivity.findViewById<View>(R.id.action_details)
        if (detailsView is TextView) {
            detailsView.setTextColor(color)
        } else {
            val menuItem = menu.findItem(R.id.action_details)
            if (menuItem != null) {
                val spannable: Spannable = SpannableString(menuItem.title.toString())
                spannable.setSpan(
                    ForegroundColorSpan(color), 0, spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                menuItem.title = spannable
            }
        }
    }

    @JvmStatic
    fun initToolbar(
        pAppCompatActivity: AppCompatActivity,
        pToolbar: Toolbar,
        @DrawableRes
        pIconId: Int,
        showHomeButton: Boolean,
        title: String?
    ) {
        pAppCompatActivity.setSupportActionBar(pToolbar)
        // All setup is skipped if setSupportActionBar left no action bar.
        if (pAppCompatActivity.supportActionBar != null) {
            val actionBar = pAppCompatActivity.supportActionBar
            // The built-in title and subtitle are emptied, so the only visible title is whatever
            // is set on toolbar_title below.
            actionBar!!.title = ""
            actionBar.subtitle = ""
            actionBar.setDisplayHomeAsUpEnabled(showHomeButton)
            actionBar.setDisplayShowHomeEnabled(showHomeButton)
            // An icon id of -1 selects R.drawable.empty_drawable in place of a caller icon.
            if (pIconId != -1) {
                actionBar.setHomeAsUpIndicator(
                    getTintedDrawable(
                        pAppCompatActivity,
                        pIconId
                    )
                )
            } else {
                actionBar.setHomeAsUpIndicator(
                    getTintedDrawable(
                        pAppCompatActivity,
                        R.drawable.empty_drawable
                    )
                )
            }
            pToolbar.setBackgroundColor(Color.WHITE)
            // A null title leaves the existing text and color of toolbar_title unchanged.
            val toolbarTitleTextView = pToolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
            if (title != null) {
                toolbarTitleTextView.text = title
                toolbarTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        pAppCompatActivity,
                        R.color.slate
                    )
                )
            }
        }
    }

    fun getTintedDrawable(context: Context, iconId: Int): Drawable {
        val tintColor = ContextCompat.getColor(context, R.color.icon_color)
        val wrappableDrawable = ContextCompat.getDrawable(context, iconId)
        // getDrawable returns null for an unknown resource id, which makes the !! throw. Wrapping
        // gives a drawable that DrawableCompat.setTint can tint across API levels.
        val wrappedDrawable = DrawableCompat.wrap(wrappableDrawable!!)
        DrawableCompat.setTint(wrappedDrawable, tintColor)
        return wrappedDrawable
    }

    fun setPageNameWithActivity(pAppCompatActivity: AppCompatActivity, pTitle: String) {
        // checkNotNull throws before the title is set if the activity has no support action bar.
        Preconditions.checkNotNull(pAppCompatActivity)
        Preconditions.checkNotNull(pTitle)
        Preconditions.checkNotNull(pAppCompatActivity.supportActionBar)
        pAppCompatActivity.supportActionBar!!.title = pTitle
    }

    fun setToolbarActionTextColor(menu: Menu, color: Int, pAppCompatActivity: AppCompatActivity) {
        val toolbar = pAppCompatActivity.findViewById<Toolbar>(R.id.toolbar)
        // Posting defers the recolor until the toolbar's queued work has run. If no R.id.toolbar
        // view is found, nothing happens.
        toolbar?.post { setDetailsTextColor(pAppCompatActivity, color, menu) }
    }
}
