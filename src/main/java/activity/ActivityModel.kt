package activity

/**
 * One activity of an installed app: its short [name], the [className] it is started by, its
 * [label] and whether other apps may start it.
 */
data class ActivityModel(
    val name: String,
    val packageName: String,
    val className: String,
    val label: String,
    val exported: Boolean,
    val enabled: Boolean,
    val permission: String?,
)
