package app.query

/** Room's RoomRawQuery: SQL and the function that binds its arguments. */
typealias BoundQuery = androidx.room.RoomRawQuery
