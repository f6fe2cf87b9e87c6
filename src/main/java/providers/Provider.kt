package providers

/** What InstanceImpl implements (R8's interface the tree doesn't identify; no caller calls a member). */
interface Provider
