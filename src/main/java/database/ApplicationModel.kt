package database

/** An installed app as the cache stores it. */
data class ApplicationModel(
    val packageName: String,
    val name: String?,
    val activitiesCount: Int,
    val exportedActivitiesCount: Int,
    val system: Boolean,
    val enabled: Boolean,
    val versionCode: Long,
    val versionName: String?,
    val updateTime: Long,
    val installTime: Long,
    val installerPackage: String?
)
