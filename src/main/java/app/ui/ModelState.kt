package app.ui

/** Where a local model stands; DispatchCallable reads the order by ordinal. */
enum class ModelState { Missing, Loading, Ready, NoSpace, Failed }

// The other names callers use for ModelState.
typealias ModelStatus = ModelState
typealias Status = ModelState
