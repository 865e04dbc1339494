package com.example.proenglishtourdutranslator

import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.util.Constants
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The controller of the app that launchApp started last, to pause and resume it. */
lateinit var appController: ActivityController<HomeActivity>

/** Starts the app as its launcher does: the manifest's launcher activity, set up and resumed. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): HomeActivity {
    // A new process starts with the keyboard flag false; the test JVM keeps statics.
    Constants.isCustomKeyboardVisible = false
    val context = ApplicationProvider.getApplicationContext<Context>()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val screen = Class.forName(launch.component!!.className) as Class<HomeActivity>
    appController = Robolectric.buildActivity(screen, launch).setup()
    idle()
    return appController.get()
}

/** The texts of the home grid's cells, in order. */
fun HomeActivity.cellNames(): List<String> {
    val grid = findViewById<RecyclerView>(R.id.listView)
    return (0 until grid.childCount).map {
        grid.getChildAt(it).findViewById<TextView>(R.id.textView1).text.toString()
    }
}

/** Taps the home grid's cell with this name. */
fun HomeActivity.openCell(name: String) {
    val grid = findViewById<RecyclerView>(R.id.listView)
    grid.getChildAt(cellNames().indexOf(name)).performClick()
    idle()
}

/** The fragment that the navigation host shows. */
fun HomeActivity.currentFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]

/** Runs the main looper until the condition holds, for work that a background thread hands on. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        idle()
    }
}

/**
 * A screen's speakers, top spoken by a voice and bottom fetched online: speech is taken again
 * after the engine stops or fails the utterance; a tap while audio plays starts no player and
 * leaves no dialog; after a pause has stopped the player a tap fetches anew and releases the old
 * one. Returns the players made, the last one still open.
 */
fun checkSpeakers(
    tts: ShadowTextToSpeech, top: () -> Unit, bottom: () -> Unit, pauseResume: () -> Unit
): List<ShadowMediaPlayer> {
    val players = mutableListOf<ShadowMediaPlayer>()
    ShadowMediaPlayer.setCreateListener { _, s -> players += s }
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    val spoken = tts.spokenTextList.size
    top()
    tts.utteranceProgressListener.onStop("", true)
    top()
    tts.utteranceProgressListener.onError("", TextToSpeech.ERROR_SYNTHESIS)
    top()
    assertEquals(spoken + 3, tts.spokenTextList.size)
    idle()
    bottom(); idle()
    bottom(); idle()
    assertEquals(1, players.size)
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
    pauseResume()
    bottom(); idle()
    assertEquals(2, players.size)
    assertEquals(ShadowMediaPlayer.State.END, players[0].state)
    return players
}
