package com.pelravel.armutha.ui.questions.bnc.fragment

import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment

/**
 * Base of the location question page (types 9 and 10) of the pro-request flow.
 */
abstract class BaseQuestionLocationFragment : BaseQuestionFragment()
