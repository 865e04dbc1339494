/*
 * Shows the about screen under its own toolbar, titled from the about_us string. The up arrow
 * simply finishes the activity, returning to whatever started it.
 */
package com.example.proenglishtourdutranslator.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityAboutUsBinding

/**
 * Shows the app's name and version.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must become the support action bar first, or supportActionBar is null and
        // the title and up arrow calls do nothing.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.about_us)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
