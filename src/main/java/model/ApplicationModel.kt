package model

/**
 * The cached record of one installed app: a row of the ApplicationModel table, one column per
 * property, keyed by [packageName].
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
    val installerPackage: String?
)
