// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, not served here): the callback of
// EasyImage.handleActivityResult. Errors and cancels are ignored unless overridden.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    public void onCanceled(MediaSource source) {
    }
}
