/*
 * Hands out Glide request managers for a Context; every call goes straight to Glide.with.
 */
package com.caldevel.android.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point to Glide for the library, written in place of the one Glide's annotation processor
 * generates.
 */
public final class GlideApp {

    /**
     * Private, so the class is used only through its static method.
     */
    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
