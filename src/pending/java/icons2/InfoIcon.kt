package icons2

import androidx.compose.ui.graphics.d2_2
import androidx.compose.ui.graphics.f2_2
import androidx.compose.ui.graphics.g2_2
import androidx.compose.ui.graphics.j0_2
import androidx.compose.ui.graphics.vector.c_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.r_2
import androidx.compose.ui.unit.g_2
import icons.Icons.MultipleObjectsViewModel

/**
 * Cache for the info icon. It is private to this file and only the getter below sets it.
 */
private var infoIcon: c_2? = null

public val MultipleObjectsViewModel.info: c_2
    get() {
        val current = infoIcon
        if (current != null) {
            return current
        }
        // Built on the first read only. Later reads return the cached instance without rebuilding
        // either path block.
        val value = c_2.a_2("TwoTone.Info", g_2.m(24f), g_2.m(24f), 24f, 24f)
            .d(
                e_2().l(12f, 4f).f(-4.41f, 0f, -8f, 3.59f, -8f, 8f).q(3.59f, 8f, 8f, 8f)
                    .q(8f, -3.59f, 8f, -8f).q(-3.59f, -8f, -8f, -8f).d()
                    .l(13f, 17f).i(-2f).u(-6f).i(2f).u(6f).d()
                    .l(13f, 9f).i(-2f).j(11f, 7f).i(2f).u(2f).d().g(),
                r_2.c(), "", d2_2(j0_2.b.a()), 0.3f, null, 0.3f, 1f,
                f2_2.b.a(), g2_2.b.a(), 1f,
            )
            .d(
                e_2().l(11f, 7f).i(2f).u(2f).i(-2f).d()
                    .l(11f, 11f).i(2f).u(6f).i(-2f).d()
                    .l(12f, 2f).e(6.48f, 2f, 2f, 6.48f, 2f, 12f).q(4.48f, 10f, 10f, 10f)
                    .q(10f, -4.48f, 10f, -10f).p(17.52f, 2f, 12f, 2f).d()
                    .l(12f, 20f).f(-4.41f, 0f, -8f, -3.59f, -8f, -8f).q(3.59f, -8f, 8f, -8f)
                    .q(8f, 3.59f, 8f, 8f).q(-3.59f, 8f, -8f, 8f).d().g(),
                r_2.c(), "", d2_2(j0_2.b.a()), 1f, null, 1f, 1f,
                f2_2.b.a(), g2_2.b.a(), 1f,
            ).f()
        // Stored before returning so later reads skip the build.
        infoIcon = value
        return value
    }
