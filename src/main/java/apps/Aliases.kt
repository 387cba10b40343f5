package apps

typealias ApplicationModel = application.ApplicationModel
