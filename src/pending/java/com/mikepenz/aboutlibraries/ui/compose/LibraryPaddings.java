package com.mikepenz.aboutlibraries.ui.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Stable;

/**
 * Definition of extensions to layout paddings
 */
@Stable
public interface LibraryPaddings {
    @annotations.NonNull2
    public PaddingValues getLibraryPadding();

    @annotations.NonNull2
    public PaddingValues getLicensePadding();

    @annotations.NonNull2
    public PaddingValues getHeaderPadding();

    @annotations.NonNull2
    public PaddingValues getItemPadding();
}
