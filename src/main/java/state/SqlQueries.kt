package state

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

/** SQLiteDriver.open(fileName). */
fun SQLiteDriver.execute(fileName: String): SQLiteConnection = open(fileName)
