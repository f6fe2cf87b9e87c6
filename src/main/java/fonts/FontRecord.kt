package fonts

/** A record's [entries], read by index (IndexedCheckAction's last kind). */
class FontRecord(@JvmField val entries: List<Any?>)
