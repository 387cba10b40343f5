/*
 * Implements four suspend blocks in one class, and variant chooses which one runs. Variant 0 loops
 * over a coroutine scope, waiting one frame per turn until the scope is no longer active. Variants
 * 1, 2 and 3 each write stage into one preferences entry: as a number for the two count keys, or
 * as text. invoke builds a fresh copy through create, stores the receiver in scope and starts the
 * copy at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.scroll

import app.concurrency.Blocking
import app.core.DispatcherChoice
import app.core.LambdaDispatcher
import app.flows.PreferenceKeys
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

class PendingStateLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    var scope: Any? = null
    /**
     * create carries variant over, so every copy runs the same branch as the instance it came
     * from.
     */
    val variant: Int

    // Variant 0 uses it as the resume label, the others as the value to store
    var stage: Int = 0

    /**
     * Builds variant 0 with stage 0, which is its starting label.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        variant = 0
    }

    constructor(stage: Int, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stage = stage
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = when (variant) {
            // Each copy keeps the variant, and variants 1 to 3 also keep the stage value they will
            // store.
            0 -> PendingStateLambda(2, completion as Continuation<Any?>)
            1 -> PendingStateLambda(stage, completion as Continuation<Any?>, 1)
            2 -> PendingStateLambda(stage, completion as Continuation<Any?>, 2)
            else -> PendingStateLambda(stage, completion as Continuation<Any?>, 3)
        }
        copy.scope = value
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PendingStateLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val p: CoroutineScope
                when (stage) {
                    0 -> {
                        // Stage 0 is a first run and stage 1 is a resume after awaitFrame. In
                        // either case a failed result is rethrown.
                        result.getOrThrow()
                        p = scope as CoroutineScope
                    }
                    1 -> {
                        p = scope as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits for frames for as long as the scope stays active
                while (Blocking.isActive(p.coroutineContext)) {
                    val frameAction = LambdaDispatcher(3)
                    // Scope and stage 1 are saved before suspending, so a resume continues the
                    // loop with the same scope.
                    scope = p
                    stage = 1
                    // If awaitFrame completes without suspending, the loop goes straight back to
                    // the activity check.
                    if (DispatcherChoice.forContext(context).awaitFrame(frameAction, this) === suspended) return suspended
                }
                return Unit
            }

            1 -> {
                val p = scope as MutablePreferences
                result.getOrThrow()
                val key: Preferences.Key<*> = PreferenceKeys.primaryKey
                // Example: a variant 1 block created with stage 5 sets the first count key to 5,
                // while a variant 3 block with 5 stores the text "5".
                p.set(PreferenceKeys.firstCountKey, stage)
                return Unit
            }
            2 -> {
                val p = scope as MutablePreferences
                result.getOrThrow()
                val key: Preferences.Key<*> = PreferenceKeys.primaryKey
                p.set(PreferenceKeys.secondCountKey, stage)
                return Unit
            }
            else -> {
                val p = scope as MutablePreferences
                result.getOrThrow()
                val key: Preferences.Key<*> = PreferenceKeys.primaryKey
                p.set(PreferenceKeys.countTextKey, stage.toString())
                return Unit
            }
        }
    }
}
