package com.bumptech.glide

import androidx.sqlite.SQLiteStatement

/** R8-merged static helpers (not Glide's): [y] is Room's getColumnIndexOrThrow. */
object f_2 {
    /** Index of the column [name] in the statement's result, or an IllegalArgumentException. */
    @JvmStatic
    fun y(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
