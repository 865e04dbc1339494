/*
 * Checks the custom Urdu keyboard on the translator screen. Switching to Urdu input shows it and
 * takes the system keyboard away, keys edit at the cursor, pause and resume or back hide it, and
 * English mode detaches it. The view getters look views up on each call because home is set per
 * test. press() finds a key by its label and calls the KeyboardView's action listener with the
 * key's first code, as a tap on that key would.
 */
package com.example.proenglishtourdutranslator

import android.inputmethodservice.KeyboardView
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.fragments.IndexFragment
import com.example.proenglishtourdutranslator.fragments.NewIndexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UrduKeyboardTest {
    private lateinit var home: HomeActivity
    private val kv get() = home.findViewById<KeyboardView>(R.id.keyboardviewmain)
    private val input get() = home.findViewById<EditText>(R.id.editTextenter)
    private val shown get() = kv.visibility == View.VISIBLE

    private fun translator() {
        home = launchApp()
        home.openCell("Translator")
    }

    private fun switchLang() {
        home.findViewById<View>(R.id.switch_lang).performClick()
        // Advances the looper clock by 200 ms, so work that the switch posts with a delay also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun press(label: String) {
        val key = kv.keyboard.keys.first { it.label == label }
        // The listener getter is not public, so reflection reads it from the view.
        val l = KeyboardView::class.java.getDeclaredMethod("getOnKeyboardActionListener")
            .apply { isAccessible = true }.invoke(kv) as KeyboardView.OnKeyboardActionListener
        l.onKey(key.codes[0], key.codes)
        idle()
    }

    // Urdu input brings up the Urdu keyboard; its keys type and delete at the cursor, and
    // Translate sends what they typed.
    @Test
    fun urduKeysTypeAndDeleteAtTheCursor() {
        val server = translationserver.TranslationServer.start(0)
        System.setProperty("translator.server", "http://127.0.0.1:" + server.address.port)
        translator()
        switchLang()
        assertTrue(shown)
        assertFalse(input.showSoftInputOnFocus)
        press("ک"); press("ت"); press("ب")
        // This puts the cursor between the second and third letters. ا goes in there and پ after
        // it. Del then removes پ, the character before the cursor, giving کتاب.
        input.setSelection(2)
        press("ا"); press("پ"); press("Del")
        assertEquals("کتاب", input.text.toString())
        home.findViewById<View>(R.id.translate_button).performClick()
        val bottom = home.findViewById<android.widget.TextView>(R.id.text_view_bottom)
        waitUntil { bottom.text.isNotEmpty() }
        // This test started its own server, so it stops it once the answer is in.
        server.stop(0)
        assertEquals("book", bottom.text.toString())
    }

    // In Urdu mode a tap on the input brings the keyboard back after a pause and resume hid it.
    @Test
    fun tapBringsTheKeyboardBackAfterResume() {
        translator()
        switchLang()
        // Pause and resume hide the keyboard, but the input stays registered, so a tap shows the
        // keyboard again.
        appController.pause().resume(); idle()
        assertFalse(shown)
        input.performClick(); idle()
        assertTrue(shown)
        press("ک")
        assertEquals("ک", input.text.toString())
    }

    // Back first hides the Urdu keyboard, then returns to the home grid.
    @Test
    fun backHidesTheKeyboardThenGoesHome() {
        translator()
        switchLang()
        // The first back only hides the keyboard and stays on IndexFragment; the second back
        // returns to the home grid.
        home.onBackPressed(); idle()
        assertFalse(shown)
        assertTrue(home.currentFragment() is IndexFragment)
        home.onBackPressed(); idle()
        assertTrue(home.currentFragment() is NewIndexFragment)
        assertEquals("Translator", home.cellNames().first())
    }

    // In English mode the Urdu keyboard is hidden, detached and not opened by a tap.
    @Test
    fun englishModeKeepsTheUrduKeyboardAway() {
        translator()
        input.performClick(); idle()
        assertFalse(shown)
        switchLang()
        assertTrue(shown)
        switchLang()
        assertFalse(shown)
        // Switching back detaches the input and gives it the system keyboard again.
        assertTrue(input.showSoftInputOnFocus)
        input.setText("hi")
        // With no input registered, handleKey drops the key, so the text stays hi.
        press("ا")
        assertEquals("hi", input.text.toString())
        input.performClick(); idle()
        assertFalse(shown)
    }
}
