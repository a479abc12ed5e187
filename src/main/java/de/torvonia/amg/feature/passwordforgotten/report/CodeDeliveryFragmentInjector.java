/*
 * Installed in the fragment component so the Hilt base can cast that component to this type and
 * inject a CodeDeliveryFragment through it.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

/** Generated entry point to inject fields into *.CodeDeliveryFragment. */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CodeDeliveryFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public interface CodeDeliveryFragmentInjector {
  void injectCodeDeliveryFragment(CodeDeliveryFragment fragment);
}
