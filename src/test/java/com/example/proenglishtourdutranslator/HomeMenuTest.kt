package com.example.proenglishtourdutranslator

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.example.proenglishtourdutranslator.activities.AboutUsActivity
import com.example.proenglishtourdutranslator.receiver.DailyNotification
import com.example.proenglishtourdutranslator.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun startsOnTheHomeGridWithItsNineCells() {
        val home = launchApp()
        assertEquals("English Urdu Translator", home.findViewById<TextView>(R.id.toolBar_title).text)
        assertEquals(
            listOf("Translator", "Saved", "History", "About Us", "Rate Us", "Share", "Other Apps",
                "Privacy Policy", "Notification"),
            home.cellNames()
        )
    }
}
