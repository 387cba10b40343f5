package activities

/** One activity of an installed app, as the activities list shows it. */
data class ActivityItem(
    val name: String,
    val packageName: String,
    val className: String,
    val label: String,
    val exported: Boolean,
    val enabled: Boolean,
    val requiredPermission: String?
)
