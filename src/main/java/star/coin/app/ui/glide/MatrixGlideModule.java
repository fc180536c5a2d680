/*
 * Tunes Glide for the app by giving image loading a disk cache in the internal cache directory,
 * capped at 52,428,800 bytes (50 × 1024 × 1024).
 */
package star.coin.app.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MatrixGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(
        @NonNull Context context,
        @NonNull GlideBuilder builder) {
        // 50 MB disk cache
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, (50L * 1024L * 1024L)));
    }
}
