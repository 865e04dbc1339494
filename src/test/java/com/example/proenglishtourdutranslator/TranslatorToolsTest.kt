/*
 * Exercises the translator screen's tools: the two speakers, speech input, copy, favourite, share
 * and clear. Setup matches TranslatorTest: it starts a local translation server and opens the
 * Translator cell. translate() types a fixed English phrase and waits for its Urdu answer, so a
 * test can work on both boxes. Robolectric shadows record the voice engine, media player,
 * clipboard, toasts, dialogs and started activities. tap() runs the main looper after each click,
 * so toasts and posted work can be checked at once.
 */
package com.example.proenglishtourdutranslator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.URLEncoder
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslatorToolsTest {
    private lateinit var server: HttpServer
    private lateinit var home: HomeActivity
    private val urdu = "اچھا صبح"

    @Before
    fun start() {
        server = translationserver.TranslationServer.start(0)
        System.setProperty("translator.server", "http://127.0.0.1:" + server.address.port)
        home = launchApp()
        home.openCell("Translator")
    }

    @After
    fun stop() = server.stop(0)

    private fun tap(id: Int) { home.findViewById<View>(id).performClick(); idle() }
    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
    private fun type(s: String) = home.findViewById<TextView>(R.id.editTextenter).setText(s)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Gives the resource id that the star's drawable was made from, which tells filled from
     * hollow.
     */
    private fun star() = shadowOf(home.findViewById<ImageView>(R.id.fav).drawable).createdFromResId
    private fun translate() {
        type("good morning")
        tap(R.id.translate_button)
        waitUntil { text(R.id.text_view_bottom).isNotEmpty() }
    }

    @Test // Listen: a voice speaks the box; without one the audio is fetched online; empty box toasts
    fun listens() {
        // Tapping the speaker with an empty box only shows a toast.
        tap(R.id.speak_btn_top)
        assertEquals("Type something in order to listen", toast())
        // Declaring English available lets the top speaker use the voice instead of fetching
        // audio.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        translate()
        tap(R.id.speak_btn_top)
        assertEquals("good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, s -> player = s }
        // Each player gets a 1000 ms duration and no preparation delay, so it is prepared as soon
        // as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }
        // Clicked without tap(), so the looper has not run yet and the fetching dialog is still
        // up.
        home.findViewById<View>(R.id.speak_btn_bottom).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(R.string.fetching_audio), dialog.findViewById<TextView>(R.id.msg_tv).text)
        // The expected source is the speech URL with tl=ur and the URL-encoded translation as q.
        val url = "https://translate.google.com/translate_tts?ie=UTF-8&tl=ur&client=tw-ob&q=" +
            URLEncoder.encode(urdu, "UTF-8")
        assertEquals(DataSource.toDataSource(url), player!!.dataSource)
        // Running the looper prepares and starts the player and dismisses the dialog.
        idle()
        assertTrue(player!!.isReallyPlaying)
        assertFalse(dialog.isShowing)
    }

    @Test // Speakers recover after the engine stops or fails and after a pause; leaving releases both
    fun speakersRecoverAndRelease() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        translate()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // checkSpeakers covers speech after a stop and after an error, a second tap while audio
        // plays, and a tap after pause and resume. The last player it returns is still open.
        val players = checkSpeakers(tts, { home.findViewById<View>(R.id.speak_btn_top).performClick() },
            { home.findViewById<View>(R.id.speak_btn_bottom).performClick() }) { appController.pause().resume() }
        // Leaving the screen releases that last player and shuts down the voice engine.
        home.onBackPressed(); idle()
        assertEquals(ShadowMediaPlayer.State.END, players[1].state)
        assertTrue(tts.isShutdown)
    }

    @Test // Speech input: the recogniser's text is appended to the input; no recogniser toasts
    fun takesSpeechInput() {
        // With no activity resolving the recognition intent, the mic button only shows a toast.
        tap(R.id.btnSpeak)
        assertEquals("Your system doesn't support speech input", toast())
        val recognise = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // Registering a resolver makes the recognition intent resolve, so the next tap starts it
        // for a result.
        shadowOf(home.packageManager).addResolveInfoForIntent(recognise, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "speech.app"; name = "speech.app.Recognise" }
        })
        type("old")
        tap(R.id.btnSpeak)
        // Starting recognition clears the input.
        assertEquals("", text(R.id.editTextenter))
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.action)
        assertEquals(Locale.getDefault().toLanguageTag(), started.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The result is added, after a space, to whatever text is in the input when it arrives:
        // hello plus world gives hello world.
        type("hello")
        val data = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("world"))
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, data)
        idle()
        assertEquals("hello world", text(R.id.editTextenter))
    }

    @Test // Copy both boxes and add/remove a favourite; empty boxes toast
    fun copiesAndFavourites() {
        tap(R.id.copy_btn_top)
        assertEquals("Enter any word", toast())
        // Resetting before each tap makes toast() read only what that tap showed, since the
        // earlier toast had the same text.
        ShadowToast.reset()
        tap(R.id.fav)
        assertEquals("Enter any word", toast())
        type("good morning")
        ShadowToast.reset()
        // The bottom box is still empty before a translation, so copying it shows a toast.
        tap(R.id.copy_btn_bottom)
        assertEquals("Enter any word", toast())
        translate()
        val clip = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        tap(R.id.copy_btn_top)
        assertEquals("Text copied to clipboard.", toast())
        assertEquals("good morning", clip.primaryClip!!.getItemAt(0).text)
        tap(R.id.copy_btn_bottom)
        assertEquals(urdu, clip.primaryClip!!.getItemAt(0).text)
        // The first tap fills the star and saves the pair as the only favourite; the second tap
        // empties the star and removes the favourite.
        tap(R.id.fav)
        assertEquals(R.drawable.fav_filled, star())
        assertEquals(listOf("good morning" to urdu),
            DBManager(home).allFavorites.map { it.word to it.translation })
        tap(R.id.fav)
        assertEquals(R.drawable.fav_hollow, star())
        assertEquals(0, DBManager(home).allFavorites.size)
    }

    @Test // Share: a chooser carrying input and translation
    fun shares() {
        translate()
        tap(R.id.share)
        // The chooser wraps the send intent, whose text is the input, a newline, then the
        // translation.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("good morning\n$urdu", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test // Clear: after a translation empties both boxes and re-enables the controls
    fun clears() {
        translate()
        val ids = listOf(R.id.btnSpeak, R.id.translate_button, R.id.switch_lang)
        assertTrue(ids.none { home.findViewById<View>(it).isEnabled })
        // Favouriting first lets the check below show that clear also resets the star.
        tap(R.id.fav)
        tap(R.id.clear_text)
        assertEquals("", text(R.id.editTextenter))
        assertEquals("", text(R.id.text_view_bottom))
        assertTrue(ids.all { home.findViewById<View>(it).isEnabled })
        assertEquals(R.drawable.fav_hollow, star())
    }
}
