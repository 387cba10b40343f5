package material

/** material3's ColorScheme. */
typealias ColorScheme = androidx.compose.material3.ColorScheme

/** material3's Typography. */
typealias Typography = androidx.compose.material3.Typography
