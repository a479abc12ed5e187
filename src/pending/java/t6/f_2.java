package t6;

import androidx.lifecycle.SavedStateHandle;

@dagger.hilt.DefineComponent.Builder
public interface f_2 {
	/**
	 * Returns an f_2, so calls can be chained before build.
	 */
	f_2 a(@dagger.BindsInstance SavedStateHandle handle);
	dagger.hilt.android.components.ViewModelComponent build();
}
