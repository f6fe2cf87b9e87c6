// Stand-in for rive-android's semantics model (app.rive.semantics), which its native runtime fills:
// the tree of an animation's semantic nodes, and their virtual view ids.
package app.rive.semantics

/** The semantic nodes of an animation as a tree, by their Rive ids. */
interface ProjectedSemanticHierarchy {
    fun contains(riveNodeId: Int): Boolean
    fun parentOf(riveNodeId: Int): Int?
    fun childrenOf(riveNodeId: Int): List<Int>
}

/** The virtual view ids the accessibility nodes of Rive's nodes take. */
interface AndroidVirtualNodeIdRegistry {
    fun virtualIdForRiveNode(riveNodeId: Int): Int?
}
