/*
 * Builds the address of a user's profile picture at a fixed 140 by 140 size from the given path.
 */
package com.pelravel.armutha.helper

class ImagePathHelper {

    companion object {
        fun getUserProfilePicture(path: String?): String {
            return "https://cdn.images.example/UserPics/tr:h-140,w-140/$path"
        }
    }
}
