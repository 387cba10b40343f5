package interceptor

/** Whether the request's placeholder came from the memory cache. */
class InterceptorState(val placeholderCached: Boolean)
