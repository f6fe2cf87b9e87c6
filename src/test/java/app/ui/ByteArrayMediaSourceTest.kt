package app.ui

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ByteArrayMediaSourceTest {
    @Test
    fun readsAreCappedAtTheEndAndEndOfStreamIsMinusOne() {
        val source = ByteArrayMediaSource(byteArrayOf(1, 2, 3, 4, 5))
        val buffer = ByteArray(8)
        assertEquals(5L, source.size)
        assertEquals(2, source.readAt(3, buffer, 1, 4))
        assertArrayEquals(byteArrayOf(0, 4, 5, 0), buffer.copyOf(4))
        assertEquals(-1, source.readAt(5, buffer, 0, 1))
    }
}
