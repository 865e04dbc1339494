package com.example.proenglishtourdutranslator

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlin.system.exitProcess

/**
 * Starts the app: launches the manifest's launcher activity under Robolectric, its host here, and
 * prints the toolbar title and the home grid's cells. Not a test (the test run leaves it out);
 * JUnit only hands it Robolectric's sandbox. Run with `mvn -B -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launch).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            println(activity.findViewById<TextView>(R.id.toolBar_title).text)
            val grid = activity.findViewById<RecyclerView>(R.id.listView)
            for (i in 0 until grid.childCount) {
                println("  " + grid.getChildAt(i).findViewById<TextView>(R.id.textView1).text)
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
