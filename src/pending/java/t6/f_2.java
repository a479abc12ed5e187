package t6;

import androidx.lifecycle.y0_2;

@dagger.hilt.a_2.a_3
public interface f_2 {
	/**
	 * Returns an f_2, so calls can be chained before build.
	 */
	f_2 a(@p6.b_2 y0_2 handle);
	r6.f_2 build();
}
