/*
 * Supplies the BitmapListener binding from the NFC module's createPhotoSaveCallback and needs no
 * other dependencies. get() and the static provide share that one call, and both are annotated
 * @Nullable.
 */
package app.di.factory;

import org.jetbrains.annotations.Nullable;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.ui.view.nfc.BitmapListener;

@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NfcViewProvider implements Factory<BitmapListener> {
  private final NfcViewModelModule module;

  public NfcViewProvider(NfcViewModelModule module) {
    this.module = module;
  }

  // Null-tolerant like provide, so consumers of this binding must handle a null listener.
  @Override
  @Nullable
  public BitmapListener get() {
    return provide(module);
  }

  public static NfcViewProvider create(NfcViewModelModule module) {
    return new NfcViewProvider(module);
  }

  // Skips Preconditions.checkNotNullFromProvides and is marked @Nullable, so a null from the
  // module may reach consumers.
  @Nullable
  public static BitmapListener provide(NfcViewModelModule module) {
    // Called anew on each request; nothing is cached here.
    return module.createPhotoSaveCallback();
  }
}
