package com.pelravel.armutha.ui.questions.fragment

import com.pelravel.core.base.BaseFragment

/**
 * Base of the question pages of both request flows. fragmentTag holds the page name (usually the
 * label of the page's first question), which page tracking and the flows read.
 */
abstract class BaseQuestionFragment : BaseFragment() {

    /**
     * The setter gets another JVM name so that setFragmentTag below can stand beside the property.
     */
    @set:JvmName("assignFragmentTag")
    var fragmentTag: String? = null

    fun setFragmentTag(tag: String?) {
        fragmentTag = tag
    }
}
