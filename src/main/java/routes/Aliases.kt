package routes

typealias Route = okhttp3.Route
