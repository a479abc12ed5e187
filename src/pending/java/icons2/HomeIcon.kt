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
 * Cache for the home icon. It is private to this file and only the getter below assigns it, so it
 * is never reset.
 */
private var homeIcon: c_2? = null

public val MultipleObjectsViewModel.home: c_2
    get() {
        val current = homeIcon
        if (current != null) {
            return current
        }
        // Built on the first read only. Every later read returns this same instance from homeIcon.
        val value = c_2.a_2("TwoTone.Home", g_2.m(24f), g_2.m(24f), 24f, 24f)
            .d(
                e_2().l(12f, 3f).j(2f, 12f).i(3f).u(8f).i(6f).u(-6f).i(2f).u(6f).i(6f).u(-8f)
                    .i(3f).j(12f, 3f).d().l(17f, 18f).i(-2f).u(-6f).j(9f, 12f).u(6f).j(7f, 18f)
                    .u(-7.81f).k(5f, -4.5f).k(5f, 4.5f).j(17f, 18f).d().g(),
                r_2.c(), "", d2_2(j0_2.b.a()), 1f, null, 1f, 1f,
                f2_2.b.a(), g2_2.b.a(), 1f,
            )
            .d(
                e_2().l(7f, 10.19f).t(18f).i(2f).u(-6f).i(6f).u(6f).i(2f).u(-7.81f)
                    .k(-5f, -4.5f).d().g(),
                r_2.c(), "", d2_2(j0_2.b.a()), 0.3f, null, 0.3f, 1f,
                f2_2.b.a(), g2_2.b.a(), 1f,
            ).f()
        // Stored before returning so the path data is built once per process.
        homeIcon = value
        return value
    }
