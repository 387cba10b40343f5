package events

/** The type of the values that app.flow.UnitCallback takes in and drops; none of its members is read. */
class Event
