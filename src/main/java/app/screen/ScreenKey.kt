package app.screen

import androidx.compose.runtime.Composable
import java.io.Serializable

/**
 * A [ScreenKey] identifies a screen and renders its Compose [Content].
 */
 interface ScreenKey : Serializable {

    /**
     * Identifies one screen from another. Defaults to the simple class name.
     */
    val key: String get() = defaultScreenKey()

    /**
     * Compose may call this repeatedly during recomposition, so it should not hold one-time side
     * effects.
     */
    @Composable
    fun Content()
}
