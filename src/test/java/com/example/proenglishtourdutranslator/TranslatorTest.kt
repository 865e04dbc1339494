/*
 * Drives the translator screen end to end against a local translation server. Each test starts the
 * server on a free port, points the translator.server property at it, launches the app and opens
 * the Translator cell. The tests then type, tap and poll with waitUntil, because the answer is
 * produced on a background thread and shown only after the main looper runs. Results are checked
 * in the bottom box, in the server's request count and in the recents that DBManager reads.
 */
package com.example.proenglishtourdutranslator

import android.content.Context
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.dbhelper.DBManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translationserver.TranslationServer

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which the next line reads back.
        server = TranslationServer.start(0)
        System.setProperty("translator.server", "http://127.0.0.1:" + server.address.port)
        home = launchApp()
        home.openCell("Translator")
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Clearing the property stops later tests in the same JVM from reading the address of the
        // stopped server.
        System.clearProperty("translator.server")
    }

    private fun input() = home.findViewById<EditText>(R.id.editTextenter)
    private fun bottom() = home.findViewById<TextView>(R.id.text_view_bottom)
    private fun tap(id: Int) = home.findViewById<android.view.View>(id).performClick()
    /**
     * Each recent becomes (word, translation, direction); direction true means Urdu to English, as
     * in TranslationModel.
     */
    private fun recents() = DBManager(context).allRecents.map { Triple(it.word, it.translation, it.language) }

    // English to Urdu shows the dialog, then the translation, disables controls, adds History.
    @Test
    fun translatesEnglishToUrdu() {
        // Counting from the current total keeps the check valid whatever earlier tests sent.
        val before = TranslationServer.requests()
        input().setText("good morning")
        tap(R.id.translate_button)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.translating),
            dialog.findViewById<TextView>(R.id.msg_tv).text.toString())
        // Polls, running the main looper, until the background answer lands, and fails after ten
        // seconds.
        waitUntil { bottom().text.isNotEmpty() }
        assertEquals("اچھا صبح", bottom().text.toString())
        assertFalse(dialog.isShowing)
        assertEquals(before + 1, TranslationServer.requests())
        for (id in listOf(R.id.btnSpeak, R.id.translate_button, R.id.switch_lang)) {
            assertFalse(home.findViewById<android.view.View>(id).isEnabled)
        }
        // Exactly one recent is stored, with direction false for English to Urdu.
        assertEquals(listOf(Triple("good morning", "اچھا صبح", false)), recents())
        // The ads stand-in has no fill: the code's own failure handler hides the banner.
        assertEquals(android.view.View.GONE, home.findViewById<android.view.View>(R.id.adView_translator).visibility)
    }

    // After the switch, Translate asks ur->en and stores direction true.
    @Test
    fun translatesUrduToEnglishAfterSwitch() {
        input().setText("good")
        tap(R.id.switch_lang)
        idle()
        // The switch empties the input, so the Urdu word is typed afterwards.
        assertEquals("", input().text.toString())
        input().setText("کتاب")
        tap(R.id.translate_button)
        waitUntil { bottom().text.isNotEmpty() }
        assertEquals("book", bottom().text.toString())
        assertEquals(listOf(Triple("کتاب", "book", true)), recents())
    }

    // An answer that arrives after the translator is left is still kept in History.
    @Test
    fun answerAfterLeavingIsKeptInHistory() {
        input().setText("good morning")
        tap(R.id.translate_button)
        // Back is pressed before the answer can arrive, so saving the recent must not depend on
        // the screen still being shown.
        home.onBackPressed()
        waitUntil { recents().isNotEmpty() }
        assertEquals(listOf(Triple("good morning", "اچھا صبح", false)), recents())
    }

    // Empty input and no network each give their toast and send nothing.
    @Test
    fun emptyInputAndNoNetworkSendNothing() {
        val before = TranslationServer.requests()
        // Input made only of spaces counts as empty.
        input().setText("   ")
        tap(R.id.translate_button)
        idle()
        assertEquals("Enter any word", ShadowToast.getTextOfLatestToast())

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, isNetworkConnected returns false.
        shadowOf(cm).setActiveNetworkInfo(null)
        input().setText("good morning")
        tap(R.id.translate_button)
        idle()
        assertEquals("Internet not connected", ShadowToast.getTextOfLatestToast())
        // The sleep gives any request started in the background time to reach the server, so an
        // unchanged count means none was sent.
        Thread.sleep(200)
        idle()
        assertEquals(before, TranslationServer.requests())
        assertEquals("", bottom().text.toString())
        assertTrue(recents().isEmpty())
    }
}
