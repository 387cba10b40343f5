/*
 * Keys activity rows by class name, as ActivitiesListAdapter's diff does.
 */
package app.core

import activitylist.ItemRecord

/** Kind 10: the key of an activity row, its class name. */
class CapturedLambda(private val kind: Int, private val captured: Any?) : (Int) -> Any {
    override fun invoke(index: Int): Any = (captured as ItemRecord).activities[index].className
}
