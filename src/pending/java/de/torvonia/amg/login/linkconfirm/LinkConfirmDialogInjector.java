package de.torvonia.amg.login.linkconfirm;

import c7.e_2;

@a7.a_2(
        topLevelClass = LinkConfirmDialogFragment.class
)
@e_2
@dagger.hilt.e_2({r6.c_2.class})
public abstract interface LinkConfirmDialogInjector
{
  // InjectableLinkConfirmFragment calls this at most once per dialog instance.
  public abstract void inject(LinkConfirmDialogFragment fragment);
}
