/*
 * Stores a single integer database version in a private shared preferences file: setDbVersion
 * writes it asynchronously with apply, and chkDbVersion reads it back.
 */
package com.example.proenglishtourdutranslator.preferences

import android.content.Context
import android.content.SharedPreferences

class SettingsSharedPref(context: Context) {

    var sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    var editor: SharedPreferences.Editor = sharedPreferences.edit()

    companion object {
        const val PREFS_NAME = "learnIslam"
        const val PREFS_KEY = "DBVersion"
    }

    fun setDbVersion(dbVersion: Int) {
        editor = sharedPreferences.edit()
        editor.putInt(PREFS_KEY, dbVersion)
        editor.apply()
    }

    fun chkDbVersion(): Int {
        // Returns 0 when no version has been stored yet.
        return sharedPreferences.getInt(PREFS_KEY, 0)
    }
}
