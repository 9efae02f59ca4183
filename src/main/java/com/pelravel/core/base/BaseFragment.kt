package com.pelravel.core.base

import androidx.fragment.app.Fragment

/**
 * Common base of the step fragments that the question and login/register flows hold as their
 * current step.
 */
abstract class BaseFragment : Fragment()
