/*
 * Feeds media readers from a byte array held in memory, and each read copies the requested range
 * straight from the array.
 */
package app.ui

import android.media.MediaDataSource
import android.os.Build
import androidx.annotation.RequiresApi

/** [MediaDataSource] over an in-memory byte array. */
@RequiresApi(Build.VERSION_CODES.M)
class ByteArrayMediaSource(private val data: ByteArray) : MediaDataSource() {
    override fun readAt(pos: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (pos >= data.size) return -1
        // Copies only what remains, so a size of 100 at pos 90 of 120 bytes gives 30.
        val n = minOf(size.toLong(), data.size - pos).toInt()
        System.arraycopy(data, pos.toInt(), buffer, offset, n)
        return n
    }
    override fun getSize(): Long = data.size.toLong()
    override fun close() {}
}
