package menus

import android.os.Handler

/** The cascade of shown menus ([slots]) and the handler its hover callbacks are posted on. */
class Scheduler(val hoverHandler: Handler, val slots: List<*>)
