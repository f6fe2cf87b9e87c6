package app.ui

/** R8's merged click lambdas in app.ui; kind 3 (ModelListLambda's chip) hands its item to the callback. */
class g0_2(val callback: Function1<*, *>, val item: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(item)
    }
}
