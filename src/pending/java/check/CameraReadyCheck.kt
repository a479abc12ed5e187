package check

import io.gallero.sdk.l_2
import io.gallero.sdk.ui.view.base.o_2

/**
 * Ready only when l_2.s.a() returns false.
 */
class CameraReadyCheck : o_2 {
    override fun a() = l_2.s.a().not()
}
