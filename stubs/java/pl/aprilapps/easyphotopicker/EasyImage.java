// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker, JitPack only, not served here): starts
// the system's image pickers (ACTION_GET_CONTENT for images, ACTION_IMAGE_CAPTURE for the camera, or
// a chooser offering both) and turns their result into files in the app's cache dir.
// The camera is asked without EXTRA_OUTPUT (that would need a FileProvider in the manifest), so a
// camera result is either a content Uri or the thumbnail Bitmap in the "data" extra.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {
    static final int REQ_GALLERY = 0x3471;
    static final int REQ_CAMERA = 0x3472;
    static final int REQ_CHOOSER = 0x3473;

    private final Context context;
    private final String chooserTitle;
    private final String folderName;
    private final boolean copyImagesToPublicGalleryFolder;
    private final ChooserType chooserType;
    private final boolean allowMultiple;

    private EasyImage(Builder builder) {
        this.context = builder.context;
        this.chooserTitle = builder.chooserTitle;
        this.folderName = builder.folderName;
        this.copyImagesToPublicGalleryFolder = builder.copyImagesToPublicGalleryFolder;
        this.chooserType = builder.chooserType;
        this.allowMultiple = builder.allowMultiple;
    }

    /**
     * This stub's Builder has no setChooserTitle or setFolderName, unlike the EasyImage Builder,
     * which offers both. Here chooserTitle always stays "" and folderName always stays
     * "EasyImage", so the cache subfolder and the public Pictures subfolder are both named
     * "EasyImage".
     */
    public static final class Builder {
        private final Context context;
        private String chooserTitle = "";
        private String folderName = "EasyImage";
        private boolean copyImagesToPublicGalleryFolder = false;
        private ChooserType chooserType = ChooserType.CAMERA_AND_DOCUMENTS;
        private boolean allowMultiple = false;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            this.copyImagesToPublicGalleryFolder = copy;
            return this;
        }

        public Builder setChooserType(ChooserType type) {
            this.chooserType = type;
            return this;
        }

        public Builder allowMultiple(boolean allow) {
            this.allowMultiple = allow;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }

    // ---- starting the pickers ----

    public void openGallery(Activity activity) {
        activity.startActivityForResult(galleryIntent(), REQ_GALLERY);
    }

    public void openGallery(Fragment fragment) {
        fragment.startActivityForResult(galleryIntent(), REQ_GALLERY);
    }

    public void openCameraForImage(Activity activity) {
        activity.startActivityForResult(cameraIntent(), REQ_CAMERA);
    }

    public void openCameraForImage(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(), REQ_CAMERA);
    }

    public void openChooser(Activity activity) {
        activity.startActivityForResult(chooserIntent(), REQ_CHOOSER);
    }

    public void openChooser(Fragment fragment) {
        fragment.startActivityForResult(chooserIntent(), REQ_CHOOSER);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return intent;
    }

    private Intent documentsIntent() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return intent;
    }

    private Intent cameraIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    private Intent chooserIntent() {
        Intent pick = chooserType == ChooserType.CAMERA_AND_GALLERY ? galleryIntent() : documentsIntent();
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
        return chooser;
    }

    // ---- handling the result ----

    /**
     * Handles a result of one of this class's pickers; results of other request codes are left alone.
     * RESULT_OK copies each picked image into the cache dir and reports the copies; anything else is
     * reported as cancelled.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     DefaultCallback callbacks) {
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA && requestCode != REQ_CHOOSER) {
            return;
        }
        MediaSource source = sourceOf(requestCode, data);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            for (Uri uri : pickedUris(data)) {
                files.add(new MediaFile(uri, copyToCache(activity, uri)));
            }
            if (files.isEmpty() && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                File file = saveBitmap(activity, (Bitmap) data.getExtras().get("data"));
                files.add(new MediaFile(Uri.fromFile(file), file));
            }
            if (files.isEmpty()) {
                throw new IOException("The picker returned no image");
            }
            if (copyImagesToPublicGalleryFolder) {
                for (MediaFile file : files) {
                    copyToPublicGallery(file.getFile());
                }
            }
            callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (Throwable e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private static MediaSource sourceOf(int requestCode, Intent data) {
        if (requestCode == REQ_CAMERA) {
            return MediaSource.CAMERA_IMAGE;
        }
        if (requestCode == REQ_GALLERY) {
            return MediaSource.GALLERY;
        }
        // the chooser: a Uri comes from the gallery, a bare result from the camera
        boolean hasUri = data != null && (data.getData() != null || data.getClipData() != null);
        return hasUri ? MediaSource.GALLERY : MediaSource.CAMERA_IMAGE;
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private File newCacheFile(Context ctx, String extension) throws IOException {
        File dir = new File(ctx.getCacheDir(), folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("ei_" + System.currentTimeMillis() + "_", "." + extension, dir);
    }

    private File copyToCache(Context ctx, Uri uri) throws IOException {
        ContentResolver resolver = ctx.getContentResolver();
        String extension = null;
        String type = resolver.getType(uri);
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        if (extension == null || extension.isEmpty()) {
            extension = "jpg";
        }
        File file = newCacheFile(ctx, extension);
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            copy(input, out);
        }
        return file;
    }

    private File saveBitmap(Context ctx, Bitmap bitmap) throws IOException {
        File file = newCacheFile(ctx, "jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void copyToPublicGallery(File file) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(dir, file.getName()))) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
