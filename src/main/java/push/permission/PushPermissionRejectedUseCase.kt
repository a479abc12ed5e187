/*
 * Resets the push permission rejection by calling markShown on the user preference store.
 */
package push.permission

import app.settings.UserPreferenceStore

class PushPermissionRejectedUseCase(
  private val pushPermissionRejectedRepository: UserPreferenceStore
) {

  fun resetRejection() = pushPermissionRejectedRepository.markShown()
}
