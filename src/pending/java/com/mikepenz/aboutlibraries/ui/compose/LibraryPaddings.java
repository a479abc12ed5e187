/*
 * Declares a Compose-stable contract exposing four non-null PaddingValues, named for library,
 * license, header and item spacing.
 */
package com.mikepenz.aboutlibraries.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Stable;

/**
 * Definition of extensions to layout paddings
 */
@Stable
public interface LibraryPaddings {
    /**
     * Each getter is annotated NonNull, so implementations must always return a PaddingValues,
     * never null.
     */
    @androidx.annotation.NonNull
    public PaddingValues getLibraryPadding();

    @androidx.annotation.NonNull
    public PaddingValues getLicensePadding();

    @androidx.annotation.NonNull
    public PaddingValues getHeaderPadding();

    @androidx.annotation.NonNull
    public PaddingValues getItemPadding();
}
