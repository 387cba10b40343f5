package rects

typealias RegionRect = androidx.compose.ui.unit.IntRect
