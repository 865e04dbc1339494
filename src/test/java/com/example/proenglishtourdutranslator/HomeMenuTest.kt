/*
 * Robolectric checks of the home grid's menu cells. They cover the start screen's title and nine
 * labels, the About screen, the notification dialog's stored choice, the daily alarm and its
 * notification, and the Rate Us link. Every test launches the app fresh with launchApp and drives
 * cells by their label through openCell.
 */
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
    /**
     * The application context reaches the same preferences, alarm and notification services the
     * app itself uses.
     */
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

    @Test
    fun aboutUsShowsTheNameAndVersion() {
        val home = launchApp()
        home.openCell("About Us")
        val intent = shadowOf(home).nextStartedActivity
        // Robolectric only records started activities, so the recorded intent is used to build and
        // set up AboutUsActivity by hand.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().get()
        assertEquals("About Us", about.supportActionBar!!.title)
        val texts = ArrayList<android.view.View>()
        // Flag 1 is FIND_VIEWS_WITH_TEXT, a case-insensitive contains match; one view for each
        // string gives the expected 2.
        about.window.decorView.findViewsWithText(texts, "English Urdu Translator", 1)
        about.window.decorView.findViewsWithText(texts, "Version 1.0", 1)
        assertEquals(2, texts.size)
    }

    @Test
    fun notificationSettingIsStoredOnOkOnly() {
        val home = launchApp()
        val prefs = context.getSharedPreferences(Constants.APPPREF, Context.MODE_PRIVATE)
        // Reopens the dialog, checks list item `item`, presses `button`, then idles so the posted
        // click handlers run.
        fun choose(item: Int, button: Int) {
            home.openCell("Notification")
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            dialog.listView.performItemClick(null, item, 0)
            dialog.getButton(button).performClick()
            idle()
        }
        // OK on item 0 stores 0. Choosing item 1 and cancelling must leave the 0, and the reopened
        // dialog must preselect item 0.
        choose(0, AlertDialog.BUTTON_POSITIVE)
        assertEquals(0, prefs.getInt(Constants.NOTIFICATION_STATUS, -1))
        choose(1, AlertDialog.BUTTON_NEGATIVE)
        assertEquals(0, prefs.getInt(Constants.NOTIFICATION_STATUS, -1))
        home.openCell("Notification")
        assertEquals(0, (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.checkedItemPosition)
    }

    @Test
    fun dailyAlarmPostsTheNotificationWhileOn() {
        launchApp()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // HomeActivity's single onCreate must leave exactly one alarm with a one-day interval.
        assertEquals(1, alarms.size)
        assertEquals(AlarmManager.INTERVAL_DAY, alarms[0].interval)
        val manager = context.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        // Sending the alarm's PendingIntent delivers the broadcast as the alarm would; its
        // notification must open HomeActivity when tapped.
        alarms[0].operation!!.send()
        idle()
        assertEquals(1, notifications.allNotifications.size)
        val posted = shadowOf(notifications.allNotifications[0])
        assertEquals("English Urdu Translator", posted.contentTitle)
        val tap = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals("com.example.proenglishtourdutranslator.activities.HomeActivity", tap.component!!.className)

        manager.cancelAll()
        // commit writes synchronously, so the 0 is stored before the second broadcast; with that
        // status no notification may be posted.
        context.getSharedPreferences(Constants.APPPREF, Context.MODE_PRIVATE).edit()
            .putInt(Constants.NOTIFICATION_STATUS, 0).commit()
        alarms[0].operation!!.send()
        idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun rateUsOpensTheStoreListing() {
        val home = launchApp()
        home.openCell("Rate Us")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link is built from the app's own package name, not a fixed id.
        assertEquals(Uri.parse("market://details?id=" + context.packageName), intent.data)
    }
}
