package runtime

import kotlin.coroutines.Continuation

/**
 * A caller waiting for the next frame (the frame clock's awaiter, private in Compose): [onFrame]
 * gets the frame time and its result resumes [continuation].
 */
class FrameAwaiter(val onFrame: ((Long) -> Any?)?, val continuation: Continuation<Any?>?)
