package de.torvonia.amg.splash

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The splash runs its steps in declaration order and ends after FINISH. */
class SplashStepOrderTest {
    @Test
    fun stepsFollowEachOtherUntilFinish() {
        val seen = generateSequence(SplashStep.START) { nextStep(it) }.toList()
        assertEquals(SplashStep.values().toList(), seen)
        assertNull(nextStep(SplashStep.FINISH))
    }
}
