package app.core2

import androidx.room.InvalidationTracker
import room.TableObserver

/** The observer of the tracker's tables. */
internal val InvalidationTracker.observer: TableObserver
    get() = TableObserver(this)
