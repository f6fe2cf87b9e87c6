/*
 * Pairs a qualifier of any type with a warning-only flag.
 */
package renlatia

data class WithMigrationStatus<T>(
    val qualifier: T,
    val isForWarningOnly: Boolean
)
