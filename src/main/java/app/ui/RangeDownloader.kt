package app.ui

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/** Fetches 8 MiB blocks of a model file with HTTP Range requests. */
object RangeDownloader {
    private const val BLOCK = 8388608L

    /** Length of block [index] of a [total]-byte file: 8 MiB, or what is left for the last one. */
    fun blockLength(total: Long, index: Int) = minOf(BLOCK, total - index * BLOCK)

    /** Whether bit [index] of the part map is set (byte index / 8, bit index % 8). */
    fun isBitSet(bitmap: ByteArray, index: Int) = (bitmap[index / 8].toInt() shr (index % 8)) and 1 == 1

    /**
     * Writes bytes [start]..[end] (inclusive) of [url] at the same offsets in [channel], passing
     * the length of each piece written to [onBytes].
     */
    suspend fun downloadRange(url: String, channel: FileChannel, modelId: String, start: Long, end: Long, onBytes: (Int) -> Any?) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("Range", "bytes=$start-$end")
        try {
            // Only a 206 answer holds just the range asked for.
            if (connection.responseCode != 206) throw IOException("HTTP " + connection.responseCode)
            connection.inputStream.use { input ->
                val buffer = ByteArray(65536)
                var position = start
                while (position <= end) {
                    coroutineContext.ensureActive()
                    if (FileResultRegistry.lastFileTag == modelId) throw CancellationException()
                    val n = input.read(buffer, 0, minOf(buffer.size.toLong(), end + 1 - position).toInt())
                    if (n < 0) throw IOException("Range ended at $position of $end")
                    channel.write(ByteBuffer.wrap(buffer, 0, n), position)
                    position += n
                    onBytes(n)
                }
            }
        } finally {
            connection.disconnect()
        }
    }
}
