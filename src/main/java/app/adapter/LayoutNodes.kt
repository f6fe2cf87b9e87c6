package app.adapter

import androidx.compose.runtime.Composer

/** The layout outline SectionsBoxContent calls under this name: ab.a_2.q (the node's modifier, its content group, the items). */
object LayoutNodes {
    fun beginContent(composer: Composer, modifier: Any?, setModifier: Function2<*, *, *>, key: Int, items: Any?): Iterator<*> =
        ab.a_2.q(composer, modifier, setModifier, key, items)
}
