// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, not served here): a picked image, as its
// source Uri and the local copy EasyImage made of it.
package pl.aprilapps.easyphotopicker;

import android.net.Uri;

import java.io.File;

public final class MediaFile {
    private final Uri uri;
    private final File file;

    public MediaFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }
}
