package com.pelravel.armutha.ui.profile

import androidx.viewbinding.ViewBinding
import com.pelravel.armutha.BaseActivity

/**
 * Base of screens that show one service response: VB is the screen's view binding and R the type
 * of the response it shows.
 */
abstract class BaseServiceActivity<VB : ViewBinding, R> : BaseActivity()
