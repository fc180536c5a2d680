/*
 * Downloads an image with Glide on a background thread and copies the cached file into the app's
 * own external Pictures directory under the given name. It then reports the absolute path, or a
 * failure, to the listener on the main thread. The name is checked to stay inside that directory
 * before anything is written. Any exception along the way, including a rejected name, ends in
 * onImageDownloadFailure.
 */
package com.caldevel.android.ui.shared;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.target.Target;
import com.caldevel.android.common.utils.CrashUtils;
import com.caldevel.android.ui.glide.GlideApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageDownloadHelper {

    public void downloadImage(Context context, ImageDownloadListener listener,
            String imageUrl, String imageFileName) {
        // Each call creates a fresh single-thread executor; the shutdown() below still lets the
        // queued task finish and then frees the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            try {
                // get() blocks until Glide has the file, which is why this runs off the main
                // thread; SIZE_ORIGINAL asks for the source without resizing.
                File image = GlideApp.with(context)
                        .download(imageUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                File storage = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!storage.exists()) storage.mkdirs();
                File file = resolveInside(storage, imageFileName);
                copy(image, file);
                handler.post(() -> listener.onImageDownloadSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                CrashUtils.logException(e);
                handler.post(listener::onImageDownloadFailure);
            }
        });
        executorService.shutdown();
    }

    private File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        // The trailing separator keeps a sibling path such as "Pictures2/a.jpg" from passing the
        // prefix check for "Pictures".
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

            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
        }
    }

    public interface ImageDownloadListener {
        void onImageDownloadSuccess(String imageFilePath);
        void onImageDownloadFailure();
    }
}
