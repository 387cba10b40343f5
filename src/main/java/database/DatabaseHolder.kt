package database

import app.core2.TaggedWrapper

/** Holds the cache repository ([database]) that the app list's named queries run on. */
class DatabaseHolder(val database: TaggedWrapper)
