/*
 * Hands Glide's setup calls straight to one MatrixGlideModule instance: its options, its
 * registered components and its answer on manifest parsing.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import star.coin.app.ui.glide.MatrixGlideModule;

/**
 * Written in place of what Glide's annotation processor generates for the app's @GlideModule:
 * Glide loads this class by name and so applies MatrixGlideModule's options.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final MatrixGlideModule appGlideModule = new MatrixGlideModule();

    /**
     * Glide builds this class by reflection with a Context argument, so this constructor's
     * signature has to stay.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When this returns false, Glide skips the modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }
}
