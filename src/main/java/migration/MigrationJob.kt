/*
 * Contract for a cancellable migration step run as an Rx Completable.
 */
package migration

import de.torvonia.common.core.Limit
import io.reactivex.Completable

interface MigrationJob {

  /**
   * Defaults to Limit.ZeroLimit unless an implementation overrides it.
   */
  fun status(): Limit = Limit.ZeroLimit

  fun execute(): Completable

  fun cancel(): Completable
}
