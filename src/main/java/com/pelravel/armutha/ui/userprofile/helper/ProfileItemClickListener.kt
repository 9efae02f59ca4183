/*
 * Callbacks a profile screen fires for each tappable item, one method per action, none taking
 * arguments.
 */
package com.pelravel.armutha.ui.userprofile.helper

interface ProfileItemClickListener {
  fun onBeProClick()
  fun onAccountInfoClick()
  fun onAddNewCardClick()
  fun onHelpCenterClick()
  fun onLogoutClick()
  fun onSuggestFriendsClick()
  fun onRateAppClick()
  fun onContactUsClick()
  fun onChangePasswordClick()
  fun onCameraImageClick()
  fun onProfilePictureClick()
}
