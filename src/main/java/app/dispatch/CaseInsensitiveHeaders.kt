/*
 * Presents a j_2 header list as an l_2 view: i gathers every value under its lowercased name,
 * sorted by name, and l returns the first value that headers.m gives.
 */
package app.dispatch

import m7.l_2
import pc.j_2
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap
import pc.h
import pc.l
import pc.m

class CaseInsensitiveHeaders(@JvmField val headers: j_2) : l_2 {
    override fun i(): Set<Map.Entry<String, List<String>>> {
        val newEntries = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)

        val size = headers.size()
        for (i in 0..<size) {
            val name = headers.h(i)
            val lowercasedName = name.lowercase(Locale.US)
            // Repeated names such as "Accept" then "accept" share one list, so both values end up
            // under "accept" in the order they arrived.
            val valuesOfName = (newEntries[lowercasedName] ?: ArrayList(2)) as ArrayList<String>
            valuesOfName.add(headers.l(i))
            newEntries[lowercasedName] = valuesOfName
        }

        return newEntries.entries
    }

    override fun k(): Boolean = true

    // First value for the name, or null when there is none
    override fun l(name: String): String? = headers.m(name).ifEmpty { null }?.first()
}
