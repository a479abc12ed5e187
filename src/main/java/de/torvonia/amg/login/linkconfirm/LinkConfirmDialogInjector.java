/*
 * Fragment-component entry point that InjectableLinkConfirmFragment casts its component to, so it
 * can inject a LinkConfirmDialogFragment.
 */
package de.torvonia.amg.login.linkconfirm;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = LinkConfirmDialogFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public abstract interface LinkConfirmDialogInjector
{
  // Fills the dialog fragment's injected members.
  public abstract void inject(LinkConfirmDialogFragment fragment);
}
