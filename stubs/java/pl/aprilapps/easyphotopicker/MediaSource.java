// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, not served here): where picked media
// came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY,
    DOCUMENTS,
    CAMERA_IMAGE,
    CHOOSER
}
