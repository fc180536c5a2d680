package star.coin.app.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import e2.g_2;

import p2.a_2;

/**
 * Sets the disk cache size on the builder; 50 * 1024 * 1024 = 52,428,800 bytes.
 */
public final class MatrixGlideModule extends a_2 {

    @Override
    public final void a(
        @NonNull Context context,
        @NonNull GlideBuilder builder) {
        // 50 MB disk cache
        builder.i = new g_2(context, (50L * 1024L * 1024L));
    }
}
