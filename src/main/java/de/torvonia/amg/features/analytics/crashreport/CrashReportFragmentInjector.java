/*
 * Entry point in FragmentComponent through which CrashReportFragmentBase injects the members of a
 * CrashReportOptInFragment instance.
 */
package de.torvonia.amg.features.analytics.crashreport;

import dagger.hilt.internal.GeneratedEntryPoint;
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CrashReportOptInFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CrashReportFragmentInjector {
  void inject(CrashReportOptInFragment fragment);
}
