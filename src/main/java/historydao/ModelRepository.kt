package historydao

import androidx.room.RoomDatabase

/** The DAO of the launch-history database (HistoryModelDao_Impl) over [database]. */
class ModelRepository(val database: RoomDatabase)
