package application

/**
 * One installed app as the app list caches it (the Room table ApplicationModel).
 */
data class ApplicationModel(
    val packageName: String,
    val name: String?,
    val activitiesCount: Int,
    val exportedActivitiesCount: Int,
    val system: Boolean,
    val enabled: Boolean,
    val versionCode: Long,
    val versionName: String,
    val updateTime: Long,
    val installTime: Long,
    val installerPackage: String?,
)
