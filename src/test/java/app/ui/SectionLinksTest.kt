package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SectionLinksTest {
    @Test
    fun onlyOpenLinksOfTheTutorHostWithAKnownSectionAndAnIdParse() {
        assertEquals(OpenPath("block", "b1"), SectionLinks.parseOpenLink(" https://api.tutor.example/open/block/b1 "))
        assertEquals(OpenPath("import", "web~42"), SectionLinks.parseOpenLink("https://api.tutor.example/open/import/web~42"))
        assertNull(SectionLinks.parseOpenLink("http://api.tutor.example/open/block/b1"))
        assertNull(SectionLinks.parseOpenLink("https://evil.example/open/block/b1"))
        assertNull(SectionLinks.parseOpenLink("https://api.tutor.example/open/admin/b1"))
        assertNull(SectionLinks.parseOpenLink("https://api.tutor.example/open/block/b1/more"))
        assertNull(SectionLinks.parseOpenLink("https://api.tutor.example/open/block/b%071"))
        assertNull(SectionLinks.parseOpenLink("lexi://oauth?code=x"))
    }
}
