package state

/** Holds the current [record] (a fonts.FontRecord for IndexedCheckAction's last kind). */
class RecordHolder(@JvmField var record: Any?)
