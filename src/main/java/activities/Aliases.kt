/*
 * ActivityItem is ActivityModel under a second name, not another type.
 */
package activities

typealias ActivityItem = activity.ActivityModel
