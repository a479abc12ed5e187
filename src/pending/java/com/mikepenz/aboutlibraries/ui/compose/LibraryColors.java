package com.mikepenz.aboutlibraries.ui.compose;

import androidx.compose.runtime.Stable;

/**
 * Definition of extensions to the library list and details colors
 * so they can be adapted when styling the views
 */
@Stable
public interface LibraryColors {
    public long getBackgroundColor();

    public long getContentColor();

    public long getAccentColor();

    public long getBorderColor();
}
