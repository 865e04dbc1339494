/*
 * Hosts the navigation graph's fragments below a toolbar whose title text the fragments write
 * through setToolBarTitle, since the action bar's own title is hidden. Up is delegated to the
 * NavController. Back first closes the Urdu keyboard when the shared Constants flag says it is
 * showing. Each onCreate also schedules a daily broadcast to DailyNotification.
 */
package com.example.proenglishtourdutranslator.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.proenglishtourdutranslator.fragments.IndexFragment
import com.example.proenglishtourdutranslator.receiver.DailyNotification
import com.example.proenglishtourdutranslator.util.Constants
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityHomeBinding

/**
 * The launcher screen: a toolbar over the navigation graph's fragments, and the Urdu keyboard view
 * that the translator shows.
 */
class HomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The fragments set the title through setToolBarTitle.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The cast throws if nav_host_fragment is not a NavHostFragment; navController is lateinit
        // and must be set here before onSupportNavigateUp can run.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        scheduleDailyNotification()
    }

    fun setToolBarTitle(title: String) {
        binding.toolBarTitle.text = title
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the graph cannot navigate up, for example at its start destination, the default
        // activity handling decides.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes the Urdu keyboard when it shows.
        if (Constants.isCustomKeyboardVisible) {
            IndexFragment.hideCustomKeyboard()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sends DailyNotification its broadcast once a day; scheduling again replaces the alarm.
     */
    private fun scheduleDailyNotification() {
        // The same request code 0 and the same explicit intent give a matching PendingIntent on
        // every call, so scheduling again overwrites the existing alarm instead of adding a second
        // one.
        val pendingIntent = PendingIntent.getBroadcast(
            this, 0, Intent(this, DailyNotification::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Inexact wake-up alarm: an activity created at noon first fires around noon the next day,
        // then about daily, and the system may shift it to batch alarms.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }
}
