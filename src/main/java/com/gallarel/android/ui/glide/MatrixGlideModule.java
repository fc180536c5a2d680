package com.gallarel.android.ui.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import c5.g_2;

import com.bumptech.glide.c_2;

import n5.a_2;

public final class MatrixGlideModule extends a_2 {
    @Override
    public final void a(@NonNull Context context, @NonNull c_2 builder) {
        // The size passed is 50 * 1024 * 1024 = 52,428,800 bytes (50 MiB).
        builder.i = new g_2(context, 50 * 1024 * 1024);
    }
}
