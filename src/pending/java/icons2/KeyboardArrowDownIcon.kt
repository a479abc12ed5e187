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
 * Cache for the down-arrow icon. It is private to this file and only assigned by the getter below.
 */
private var keyboardArrowDownIcon: c_2? = null

public val MultipleObjectsViewModel.keyboardArrowDown: c_2
    get() {
        val current = keyboardArrowDownIcon
        if (current != null) {
            return current
        }
        // Built on the first read only. Later reads return this same instance.
        val value = c_2.a_2("TwoTone.KeyboardArrowDown", g_2.m(24f), g_2.m(24f), 24f, 24f)
            .d(
                e_2().l(7.41f, 8.59f).j(12f, 13.17f).k(4.59f, -4.58f).j(18f, 10f).k(-6f, 6f)
                    .k(-6f, -6f).k(1.41f, -1.41f).d().g(),
                r_2.c(), "", d2_2(j0_2.b.a()), 1f, null, 1f, 1f,
                f2_2.b.a(), g2_2.b.a(), 1f,
            ).f()
        keyboardArrowDownIcon = value
        return value
    }
