package com.pelravel.armutha.ui.questions.enum_

/**
 * Which address form the country configuration is requested for.
 */
enum class AddressConfigurationType(val configurationType: Int) {
    JobRequest(1),
    UserInformation(2)
}
