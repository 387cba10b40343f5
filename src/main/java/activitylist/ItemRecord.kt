package activitylist

import activities.ActivityItem
import database.ApplicationModel

/** An app and its activities; [application] is null when the app could not be loaded. */
class ItemRecord(@JvmField val application: ApplicationModel?, @JvmField val activities: List<ActivityItem>)
