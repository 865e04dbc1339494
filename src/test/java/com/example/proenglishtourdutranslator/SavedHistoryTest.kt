/*
 * Robolectric checks of Saved and History. Each test first translates a phrase against a local
 * TranslationServer, optionally stars it, then walks the lists and detail screens and checks the
 * database, clipboard, toasts and speech engine. While a detail screen is built from the recorded
 * intent, home is paused and stopped, and it is restarted on the way back, like a real activity
 * switch. Each detail screen's controller is kept in screens so a test can pause or destroy it
 * later.
 */
package com.example.proenglishtourdutranslator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.example.proenglishtourdutranslator.activities.FavoriteDetailActivity
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.activities.RecentDetailActivity
import com.example.proenglishtourdutranslator.dbhelper.DBManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SavedHistoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the system choose a free port; the property is set while the test instance is
     * built, before any translate call, and stop closes the server after each test.
     */
    private val server = translationserver.TranslationServer.start(0)
        .also { System.setProperty("translator.server", "http://127.0.0.1:" + it.address.port) }
    private val en = "good morning"
    private val ur = "اچھا صبح"

    @After
    fun stop() = server.stop(0)

    /**
     * fromUrdu flips the direction before typing. star taps the star once the result shows, and
     * unstar taps it a second time. One back press then leaves the screen.
     */
    private fun translate(
        star: Boolean, fromUrdu: Boolean = false, input: String = if (fromUrdu) ur else en, unstar: Boolean = false
    ): HomeActivity {
        val home = launchApp()
        home.openCell("Translator")
        if (fromUrdu) home.click(R.id.switch_lang)
        home.findViewById<TextView>(R.id.editTextenter).setText(input)
        home.click(R.id.translate_button)
        // Translation completes asynchronously, so this polls until the bottom text view has text.
        waitUntil { home.text(R.id.text_view_bottom).isNotEmpty() }
        if (star) home.click(R.id.fav)
        if (unstar) home.click(R.id.fav)
        home.onBackPressed(); idle()
        return home
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shows(top: String, bottom: String) {
        assertEquals(listOf(top, bottom), listOf(text(R.id.edit_text_top), text(R.id.text_view_bottom)))
        // No ad fills here: the screen's own failure handler hides its banner.
        val banner = if (this is FavoriteDetailActivity) R.id.adView_fav_detail else R.id.adView_recent_detail
        assertEquals(View.GONE, findViewById<View>(banner).visibility)
    }

    private fun HomeActivity.rows(list: Int): List<String> {
        val rv = findViewById<RecyclerView>(list)
        // Forces a measure and a 1000 by 2000 layout so the RecyclerView creates its rows; without
        // a layout pass childCount stays 0.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.detail_data_text).text.toString() }
    }

    private val screens = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * Always taps the first row, so callers expect that row to be the one translated entry.
     */
    private fun <T : Activity> HomeActivity.openRow(list: Int, screen: Class<T>): T {
        rows(list)
        findViewById<RecyclerView>(list).getChildAt(0).findViewById<View>(R.id.rl_category_item).performClick()
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Home is paused and stopped as if covered; back() later restarts and resumes it, so the
        // fragment's onResume reads the list again.
        appController.pause().stop()
        val controller = Robolectric.buildActivity(screen, intent).setup()
        return controller.get().also { screens[it] = controller; idle() }
    }

    /**
     * Used after a detail screen changes a favourite, so the resumed fragment shows the new state.
     */
    private fun HomeActivity.back() = appController.restart().resume().also { idle() }

    /**
     * Back from a list fragment returns to the grid before the other cell is opened.
     */
    private fun HomeActivity.reopen(cell: String) = onBackPressed().also { idle(); openCell(cell) }

    private fun tts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /**
     * Opens the first Saved entry, returns, then opens the first History entry. Each detail screen
     * is paired with the latest TextToSpeech shadow read right after it opens.
     */
    private fun HomeActivity.details(): List<Pair<Activity, ShadowTextToSpeech>> {
        openCell("Saved")
        val fav = openRow(R.id.favList, FavoriteDetailActivity::class.java) to tts()
        back(); reopen("History")
        return listOf(fav, openRow(R.id.recent_list, RecentDetailActivity::class.java) to tts())
    }

    /**
     * Reads straight from the database, independent of any screen's list.
     */
    private fun favs() = DBManager(context).getAllFavorites().map { it.word to it.translation }

    // Job: a translation starred on the translator shows in Saved.
    @Test
    fun starredTranslationShowsInSaved() {
        val home = translate(star = true)
        assertEquals(listOf(en to ur), favs())
        home.openCell("Saved")
        assertEquals(listOf(en), home.rows(R.id.favList))
    }

    // A second tap on the translator's star removes exactly what the first added, trailing space too.
    @Test
    fun unstarringInputWithTrailingSpaceEmptiesSaved() {
        val home = translate(star = true, input = "$en ", unstar = true)
        home.openCell("Saved")
        assertEquals(emptyList<Any>(), home.rows(R.id.favList))
    }

    // Job: Saved detail shows the pair; its star toggles the favourite; Saved re-reads on return.
    @Test
    fun savedDetailStarRemovesAndRestores() {
        val home = translate(star = true)
        home.openCell("Saved")
        val detail = home.openRow(R.id.favList, FavoriteDetailActivity::class.java)
        detail.shows(en, ur)
        // Starting saved, three taps give removed, added, removed, so favs() must read empty, one
        // pair, then empty, and the list must be empty on return.
        for (saved in listOf(false, true, false)) {
            detail.click(R.id.toolBar_image)
            assertEquals(if (saved) listOf(en to ur) else emptyList(), favs())
        }
        home.back()
        assertEquals(emptyList<Any>(), home.rows(R.id.favList))
    }

    // Job: a translation is listed in History; its detail star adds it to Saved.
    @Test
    fun historyDetailStarSaves() {
        val home = translate(star = false)
        assertEquals(emptyList<Any>(), favs())
        home.openCell("History")
        assertEquals(listOf(en), home.rows(R.id.recent_list))
        val detail = home.openRow(R.id.recent_list, RecentDetailActivity::class.java)
        detail.shows(en, ur)
        detail.click(R.id.toolBar_image)
        assertEquals(listOf(en to ur), favs())
        home.back()
        home.reopen("Saved")
        assertEquals(listOf(en), home.rows(R.id.favList))
    }

    // Job: copy on both detail screens puts word / translation on the clipboard.
    @Test
    fun detailCopyPutsTextOnClipboard() {
        val clip = context.getSystemService(ClipboardManager::class.java)
        // Runs for the Saved and then the History detail; the clipboard and toasts are cleared
        // before each tap so an earlier value cannot pass.
        for ((d, _) in translate(star = true).details()) {
            for ((id, want) in listOf(R.id.copy_top to en, R.id.copy_bottom to ur)) {
                clip.clearPrimaryClip()
                ShadowToast.reset()
                d.click(id)
                assertEquals(want, clip.primaryClip?.getItemAt(0)?.text?.toString())
                assertEquals("Text copied to clipboard.", ShadowToast.getTextOfLatestToast())
            }
        }
    }

    // Detail speakers recover after the engine stops or fails and after a pause; closing releases both.
    @Test
    fun detailSpeakersRecoverAndRelease() {
        // English is made available to the shadow engine before the screens open; the last lambda
        // pauses and resumes the screen between speaker checks.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        for ((d, t) in translate(star = true).details()) {
            val screen = screens.getValue(d)
            val players = checkSpeakers(t, { d.click(R.id.speaker_top) }, { d.click(R.id.speaker_bottom) }) {
                screen.pause().resume()
            }
            // After destroy, the second media player must be at END and the engine shut down,
            // meaning both were released.
            screen.pause().stop().destroy()
            assertEquals(ShadowMediaPlayer.State.END, players[1].state)
            assertTrue(t.isShutdown)
        }
    }

    // Job: detail speech follows the direction: an Urdu word is spoken as ur, its translation as en.
    @Test
    fun detailSpeechFollowsUrduDirection() {
        val screens = translate(star = true, fromUrdu = true).details()
        // The network is removed after the screens are open; speech must still follow the
        // direction, ur for the Urdu word and en for its translation.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        for ((d, t) in screens) {
            d.shows(ur, en)
            d.click(R.id.speaker_top)
            assertEquals("ur", t.currentLanguage.language)
            d.click(R.id.speaker_bottom)
            assertEquals("en", t.currentLanguage.language)
        }
    }
}
