package statement

typealias BoundQuery = androidx.room.RoomRawQuery
