/*
 * Entry point in the fragment component that SslErrorDialogFragmentBase casts its component to in
 * order to inject the concrete dialog.
 */
package de.torvonia.amg.base.core.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SslErrorDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SslErrorDialogFragmentInjector {
    void inject(SslErrorDialogFragment fragment);
}
