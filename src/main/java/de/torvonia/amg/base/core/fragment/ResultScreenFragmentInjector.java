/*
 * Entry point in the fragment component that ResultScreenFragmentBase casts to when it injects the
 * concrete fragment.
 */
package de.torvonia.amg.base.core.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ResultScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResultScreenFragmentInjector {
    void inject(ResultScreenFragment fragment);
}
