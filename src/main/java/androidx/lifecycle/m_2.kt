package androidx.lifecycle

import app.dialog2.AnimatedFloatHolder
import app.manifest.ManifestViewModel
import models.ModelRecord
import models.ModelRepository
import models.ModelUpdateTask
import store.ModelStore
import xml.ManifestReader
import javax.xml.transform.TransformerException
import java.util.concurrent.CancellationException

/**
 * Several suspend lambdas merged into one class; [stateId] selects the body that runs.
 * Bodies 2, 5, 6 and 9 take the invocation argument as [target], the others keep the one given at construction.
 */
class m_2(
    private val stateId: Int,
    private val captured: Any,
    private var target: Any? = null

) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend()

    /**
     * Each call gets its own instance so bodies never share state. Bodies 2, 5 and 6 take the call
     * argument as target; any stateId above 8 becomes 9 and also takes the argument.
     */
    fun create(receiver: Any?): m_2 {
        return when (stateId) {
            0, 1, 3, 4, 7, 8 -> m_2(stateId, captured, target)
            2, 5, 6 -> m_2(stateId, captured, receiver)
            else -> m_2(9, captured, receiver)
        }
    }

    suspend fun invokeSuspend(): Any? {
        return when (stateId) {
            0 -> {
                (target as k0_2).f(captured as l_2)
                Unit
            }
            1 -> {
                (target as k0_2).j(captured as l0_2)
                Unit
            }
            2 -> {
                val coroutineScope = target as eb.y_2
                val nu = captured as w_2
                val registry = nu.c
                // The observer is added only once the registry state is at least INITIALIZED.
                if (registry.f() >= u_2.INITIALIZED) {
                    registry.a(nu)
                } else {
                    eb.c0_2.c(coroutineScope.r(), null)
                }
                Unit
            }
            3 -> {
                val recordRepo = (target as ModelStore).modelManager
                val record = captured as ModelRecord
                val models = arrayOf(record)
                val repo = recordRepo.target as ModelRepository
                // The task receives a copy of the one-element array, not the original.
                p3.d_2.P(repo.database, ModelUpdateTask(repo, models.copyOf(), 1))
                Unit
            }
            4 -> {
                val me = (target as ManifestViewModel)
                val mc = me.manifestReader
                val mp = captured as String
                var st_: String? = null
                try {
                    val sst = mc.readManifest(mp)
                    // If pretty printing fails with a TransformerException, indentXml is used
                    // instead. A failure in reading or in either formatter leaves st_ null.
                    st_ = try {
                        ManifestReader.prettyPrintXml(sst)
                    } catch (xe: TransformerException) {
                        ManifestReader.indentXml(sst)
                    }
                } catch (t: Exception) {
                    uc.d_2.a.b(t)
                }
                // This always runs, so sourceData receives null after any failure.
                me.sourceData.i(st_)
                Unit
            }
            5 -> {
                val coroutineScope = target as eb.y_2
                val coroutineContext = coroutineScope.r()
                val df = captured as b1_2
                try {
                    val joiner = eb.c2_2()
                    joiner.n = eb.c0_2.h(
                        eb.c0_2.f(coroutineContext),
                        joiner
                    )
                    val stateUpdater = eb.c2_2.o
                    // State 0 is claimed by a compare-and-set and retried only if that fails.
                    // States 2 and 3 go straight to the call, and any other state throws after
                    // n(state).
                    while (true) {
                        val state = stateUpdater.get(joiner)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                eb.c2_2.n(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(joiner, state, 0)) {
                            continue
                        }
                        try {
                            return df.invoke()
                        } finally {
                            // m() runs on the joiner whether df.invoke() returns or throws.
                            joiner.m()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            6 -> {
                val inst = target as i4.w0_2
                // Any other argument type gives false. For example, a = 3 against a captured a = 5
                // gives true.
                if (inst is i4.c_2) {
                    (inst.a <= (captured as i4.c_2).a)
                } else {
                    false
                }
            }
            7 -> {
                (target as AnimatedFloatHolder).floatState.value = ((captured as y.c1_2<*>).value as Number).toFloat()
                Unit
            }
            8 -> {
                val fr = target as j1.y_2

                when {
                    // Both sentinel requesters throw IllegalStateException before any node is
                    // read.
                    fr === j1.y_2.b -> {
                        error(
                            "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
                        )
                    }

                    fr === j1.y_2.c -> {
                        error(
                            "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
                        )
                    }

                }
                val requesterNodes = fr.a
                val size = requesterNodes.k
                when {

                    // With no requester nodes only a warning is printed, and g(7, true) on
                    // captured still runs afterwards.
                    size == 0 -> {
                        println("FocusRelatedWarning: \n" + "   FocusRequester is not initialized. Here are some possible fixes:\n\n" + "   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n" + "   2. Did you forget to add a Modifier.focusRequester() ?\n" + "   3. Are you attempting to request focus during composition? Focus requests should be made in\n" + "   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n")
                    }

                    else -> {
                        val content = requesterNodes.c
                        for (i in 0 until size) {
                            val requesterNode = (content[i] as j1.a0_2) as e1.k
                            if (!requesterNode.c.v_3) {
                                b2.a_2.b("visitChildren called on an unattached node")
                            }
                            val branches = p0.e_2(arrayOfNulls<e1.k>(16))
                            val self = requesterNode.c
                            val child = self.n
                            if (child == null) {
                                e2.l_2.a(branches, self)
                            } else {
                                branches.b(child)
                            }
                            // Depth-first search for the first child with the 0x400 kind bit that accepts n0(7)
                            traversal@ while (true) {
                                // Entries are taken from the end, so the most recently added
                                // branch is searched first. The search stops when none remain.
                                var index = branches.k
                                if (index == 0) {
                                    break
                                }
                                index--
                                var node: e1.k? = branches.k(index) as e1.k
                                // Nodes without bit 0x400 in l are not searched themselves. Their
                                // branches are added and the loop goes on.
                                if ((node!!.l and 0x400) == 0) {
                                    e2.l_2.a(branches, node)
                                    continue
                                }
                                while (node != null) {
                                    if ((node.k_2 and 0x400) != 0) {
                                        var stack: p0.e_2? = null
                                        while (node != null) {
                                            if (node is j1.h0_2) {
                                                // The first h0_2 node that accepts n0(7) ends the
                                                // search for this requester only; the for loop then
                                                // moves on to the next requester.
                                                if (node.n0(7)) {
                                                    break@traversal
                                                }
                                            } else if ((node.k_2 and 0x400) != 0 && node is e2.m_2) {
                                                // One matching delegate simply replaces node, with
                                                // no stack allocated. From the second match on, the
                                                // pending node and each later match are pushed onto
                                                // a stack created on first need.
                                                var delegate = node.x
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.k_2 and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = p0.e_2(arrayOfNulls<e1.k>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.b(node)
                                                                node = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.n
                                                }
                                                // With exactly one match the loop continues on that
                                                // delegate. Otherwise the next node comes from the
                                                // stack.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            node = e2.l_2.b(stack)
                                        }
                                        // Only the first node in the chain with bit 0x400 in k_2
                                        // is searched; its siblings are skipped.
                                        break
                                    }
                                    node = node.n
                                }
                            }
                        }
                    }
                }

                ((captured as j1.l_2) as j1.p_2).g(7, true)
                Unit
            }
            else -> {
                val keyNames = (target as m4.a_2).a()
                    .keys.map { it.a }
                val keysToMigrate = captured as Set<*>
                if (keysToMigrate === l4.j_2.a) {
                    true
                } else {
                    // An empty key set gives false. The result is true when any key is missing
                    // from the stored names.
                    keysToMigrate.any { !keyNames.contains(it as String) }
                }
            }
        }
    }
}
