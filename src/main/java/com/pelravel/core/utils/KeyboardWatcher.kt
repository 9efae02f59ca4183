/*
 * Detects the soft keyboard opening and closing by watching the height of the activity's content
 * view from a global layout listener, and reports changes to a registered listener. The
 * constructor attaches that listener immediately. It throws unless the window uses adjust-resize,
 * because otherwise the content height would not change. Activity, view and listener are held
 * weakly, and destroy detaches the layout listener.
 */
package com.pelravel.core.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import java.lang.ref.WeakReference

class KeyboardWatcher(activity: Activity) {
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private var rootViewRef: WeakReference<View>? = null
    private var listenerRef: WeakReference<OnKeyboardToggleListener>? = null


    init {
        attachLayoutListener()
    }

    private fun isAdjustResizeMode(): Boolean {
        // Masks softInputMode down to its adjust bits before comparing, so other flags stored in
        // the same field do not affect the result.
        return (activityRef.get()?.window?.attributes!!.softInputMode
                and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    }


    private fun attachLayoutListener() {
        if (isAdjustResizeMode()) {
            layoutListener = KeyboardLayoutListener()
            rootViewRef = WeakReference(activityRef.get()?.findViewById(android.R.id.content))
            rootViewRef?.get()?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        } else
            throw IllegalArgumentException(
                String.format(
                    "Activity %s should have windowSoftInputMode=\"adjustResize\"" +
                            "to make KeyboardWatcher working. You can set it in AndroidManifest.xml",
                    activityRef.get()!!.javaClass.simpleName
                )
            )
    }

    fun destroy() {
        if (rootViewRef?.get() != null)
            // removeOnGlobalLayoutListener exists from API 16; older versions need the deprecated
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootViewRef?.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            } else {
                @Suppress("DEPRECATION")
                rootViewRef?.get()?.viewTreeObserver?.removeGlobalOnLayoutListener(layoutListener)
            }
    }

    fun setListener(listener: OnKeyboardToggleListener) {
        listenerRef = WeakReference(listener)
    }


    private inner class KeyboardLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        // Last value of visible screen height
        private var lastVisibleHeight = 0
        private var keyboardOpen = false
        private var hasLayoutPassed = false

        override fun onGlobalLayout() {
            // Records a baseline on the first layout with a nonzero height. The baseline is never
            // updated, so every later height is compared with this first value.
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = rootViewRef?.get()?.height!!
            } else {
                // With a baseline of 1800 and a current height of 1000, the keyboard is reported
                // open; returning to 1800 reports it closed. The flags suppress repeated reports
                // of the same state.
                if (lastVisibleHeight > (rootViewRef?.get()?.height!!)) { // Keyboard probably just became visible
                    if (listenerRef?.get() != null && !(hasLayoutPassed && keyboardOpen)) {
                        keyboardOpen = true
                        listenerRef?.get()?.onVisibilityChanged(true)
                    }
                } else {
                    if (!hasLayoutPassed || keyboardOpen) { // Keyboard probably just became hidden
                        keyboardOpen = false
                        // Posted so the close callback runs after the current layout pass.
                        rootViewRef?.get()?.post {
                            notifyKeyboardClosed(this@KeyboardWatcher)
                        }

                    }
                }
                hasLayoutPassed = true
            }
        }

        private fun notifyKeyboardClosed(keyboardWatcher: KeyboardWatcher) {
            if ((keyboardWatcher.listenerRef)?.get() != null) {
                keyboardWatcher.listenerRef?.get()!!.onVisibilityChanged(false)
            }
        }
    }

    interface OnKeyboardToggleListener {
        fun onVisibilityChanged(isOpen: Boolean)
    }
}
