package ba

/**
 * A chat message's actions as the chat's list holds them: [i] and [j] each take a reply's text
 * (CallbackInvoker calls one by its type), [k_3] takes a message's index and a quote from an
 * earlier reply (LazyDescriptorFactory's quote tap; SearchJump is that jump).
 */
class h_2(
    @JvmField val i: (String) -> Unit,
    @JvmField val j: (String) -> Unit,
    @JvmField val k_3: (Int, String) -> Unit,
)
