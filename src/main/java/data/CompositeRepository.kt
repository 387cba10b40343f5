package data

import sources.DataSource
import support.ContentHolder

/** A repository combining four data sources through two mappers. */
class CompositeRepository(
    @JvmField val first: DataSource,
    @JvmField val second: DataSource,
    @JvmField val third: DataSource,
    @JvmField val fourth: DataSource,
    @JvmField val mapper: Mapper,
    @JvmField val secondMapper: Mapper,
    @JvmField val content: ContentHolder
)
