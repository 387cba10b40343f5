package loader

typealias EventListener = coil.EventListener
