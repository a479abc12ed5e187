/*
 * Holds the constant name of the networking and caching migration.
 */
package migration

object MigrationKeys {
  const val MIGRATION_NAME = "NETWORKING_AND_CACHING_MIGRATION"
}
