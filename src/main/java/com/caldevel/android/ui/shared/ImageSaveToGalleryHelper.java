/*
 * Saves a remote image into the shared public Pictures directory and asks the media scanner to
 * index it, requesting storage permissions first where needed. The fragment's permission launcher
 * is registered in the constructor. saveImageOrRequestPermission stores the listener, URL and
 * name, then either saves at once or launches the request, and the result callback re-checks
 * permission and retries with the stored values. From Android R (API 30) on, the permission check
 * is skipped. Saving runs on a background thread, and the scan and listener callback are posted
 * back to the main thread.
 */
package com.caldevel.android.ui.shared;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.Target;
import com.caldevel.android.base.R;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.ui.glide.GlideApp;
import com.caldevel.android.ui.utils.UIUtils;
import com.caldevel.android.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSaveToGalleryHelper {

    /**
     * Re-read with requireContext on every save, because the value taken in the constructor is
     * null if the fragment was not yet attached.
     */
    private Context context;
    private final Fragment fragment;
    private final ActivityResultLauncher<String[]> activityResultLauncher;
    /**
     * These hold the pending request: saveImageOrRequestPermission sets them, and
     * onRequestPermissionResult reads them back after the permission dialog returns.
     */
    private String imageUrl;
    private String imageFileName;
    private ImageDownloadListener listener;

    public ImageSaveToGalleryHelper(Fragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        // registerForActivityResult must be called before the fragment is started, so this helper
        // has to be created during fragment setup.
        this.activityResultLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onRequestPermissionResult);
    }

    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true;
        // Both the write and the read permission must be granted; if either one is missing, the
        // result is false.
        return hasAllPermissions(context, permissions());
    }

    private boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) return true;
        }
        return false;
    }

    /**
     * The grant map is ignored; permission state is checked again directly.
     */
    private void onRequestPermissionResult(Map<String, Boolean> map) {
        if (hasStoragePermission()) {
            if (imageUrl != null && imageFileName != null) {
                saveImageToGallery(imageUrl, imageFileName);
            }
        } else {
            // After a denial with no rationale to show for either permission, the system dialog is
            // treated as unavailable, so the user is sent to the app's settings screen with a hint
            // toast.
            if (!shouldShowRequestPermissionRationale(permissions())) {
                Utils.goToAppDetailsSettings(context);
                UIUtils.showShortToast(context, R.string.toast_request_permissions);
            }
        }
    }

    private void saveImageToGallery(String imageUrl, String imageFileName) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            try {
                File image = GlideApp.with(context)
                        .download(imageUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                // Unlike the app-specific directory, this is the public folder that gallery apps
                // scan.
                File storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!storage.exists()) storage.mkdirs();
                // A name such as "../x.jpg" resolves outside Pictures and throws here, which leads
                // to the failure callback.
                File file = resolveInside(storage, imageFileName);
                copy(image, file);
                handler.post(() -> {
                    notifyGallery(context, file.getAbsolutePath());
                    // listener may be null; the gallery scan runs either way.
                    if (listener != null)
                        listener.onImageDownloadSuccess(file.getAbsolutePath());});
            } catch (Exception e) {
                CrashUtils.logException(e);
                handler.post(() -> {
                    if (listener != null) listener.onImageDownloadFailure();
                });
            }
        });
        executorService.shutdown();
    }

    private File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = base.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid image file name: " + name);
        }
        return file;
    }

    private void copy(File image, File file) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(image);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;

            // Copies in 1 KB chunks; FileOutputStream replaces any existing file with the same
            // name.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
        }
    }

    private void notifyGallery(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private String[] permissions() {
        return new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    private void requestPermission() {
        activityResultLauncher.launch(permissions());
    }

    public void saveImageOrRequestPermission(ImageDownloadListener listener,
                                             String imageUrl, String imageFileName) {
        this.context = fragment.requireContext();
        this.listener = listener;
        this.imageUrl = imageUrl;
        this.imageFileName = imageFileName;

        if (hasStoragePermission()) {
            saveImageToGallery(imageUrl, imageFileName);
        } else {
            requestPermission();
        }
    }

    public interface ImageDownloadListener {
        void onImageDownloadSuccess(String imageFilePath);
        void onImageDownloadFailure();
    }
}
