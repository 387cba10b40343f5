package connection

import tasks.TaskScheduler

/** A pool whose idle work runs on [scheduler]. */
class IdlePool(@JvmField val scheduler: TaskScheduler)
