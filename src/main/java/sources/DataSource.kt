package sources

/** One source of a composite repository. */
interface DataSource
