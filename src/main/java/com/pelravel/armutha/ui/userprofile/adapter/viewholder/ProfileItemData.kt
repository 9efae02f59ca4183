package com.pelravel.armutha.ui.userprofile.adapter.viewholder

/**
 * The data one profile screen section is bound with (ProfileDetailData, ProfilePaymentData,
 * ProfileSupportData).
 */
interface ProfileItemData
