// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, JitPack only, not served here): which
// sources openChooser offers.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY,
    CAMERA_AND_DOCUMENTS
}
