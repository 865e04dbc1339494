/*
 * Holds preference names, the text-to-speech engine package and a global keyboard visibility flag.
 */
package com.example.proenglishtourdutranslator.util

object Constants {

    const val APPPREF = "fast_translation"
    const val SPEECH_ENGINE = "com.google.android.tts"
    const val NOTIFICATION_STATUS = "notification_status"
    var isCustomKeyboardVisible: Boolean = false

}
