package de.torvonia.amg.splash

/**
 * Helper function to get the next step in the sequence.
 */
fun nextStep(currentStep: SplashStep): SplashStep? =
    if (currentStep == SplashStep.FINISH) {
        null // FINISH is the final state.
    } else {
        // Relies on declaration order, e.g. CRASHCHECK (ordinal 1) yields CRASHCONSENT (ordinal
        // 2).
        SplashStep.values()[currentStep.ordinal + 1]
    }
