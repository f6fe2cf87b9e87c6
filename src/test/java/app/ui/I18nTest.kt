package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class I18nTest {
    @Test
    fun translatesFromTheAssetsWithPlaceholdersAndFallsBackToTheKey() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        I18n.locale = "en"
        assertEquals("Level 3", I18n.translate("ask_level", 3))
        I18n.locale = "ru"
        assertEquals("Ответов 2, ошибок 1", I18n.translate("ask_run", 2, 1))
        assertEquals("no_such_key", I18n.translate("no_such_key"))
    }

    @Test
    fun pluralPicksTheSlavicForm() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        assertEquals(listOf("n_one", "n_few", "n_many", "n_many", "n_one"), listOf(1, 3, 11, 25, 21).map { I18n.plural(it, "n") })
    }
}
