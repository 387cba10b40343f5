package database

/** The DAO of the installed-apps cache: its upsert (insert [UpsertAdapter.j], update [UpsertAdapter.k]) and delete adapters. */
class SyncConfig {
    /** Inserts, or updates the row on a unique-key clash. */
    class UpsertAdapter(@JvmField val j: ApplicationModelInsertAdapter, @JvmField val k: ApplicationModelAdapter)

    @JvmField
    val upsertAdapter = UpsertAdapter(ApplicationModelInsertAdapter(), ApplicationModelAdapter(1))

    @JvmField
    val deleteAdapter = ApplicationModelAdapter(0)
}
