package source

typealias DataSource = coil.decode.DataSource
