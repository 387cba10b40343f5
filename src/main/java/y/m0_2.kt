package y

/** A seekable transition state as a composition binds it: the scope it is bound to ([A]). */
class m0_2 {
    @JvmField
    var scope: Any? = null

    fun A(scope: Any?) {
        this.scope = scope
    }
}
