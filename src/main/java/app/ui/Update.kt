package app.ui

/** A short notice a chat panel shows (BlockRecord's kind 2, through ComposeLambda2). */
class Update(val text: String)
