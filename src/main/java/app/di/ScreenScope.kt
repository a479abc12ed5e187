package app.di

import javax.inject.Scope

/**
 * Scope of the SDK's screen components: one instance per scanner screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
