package com.example.proenglishtourdutranslator.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True while the active network is connected.
 */
@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

@JvmName("isContextNetworkConnected")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)

/**
 * Keeps Constants.isCustomKeyboardVisible, which HomeActivity reads on back.
 */
fun setCustomKeyboardVisibility(visible: Boolean) {
    Constants.isCustomKeyboardVisible = visible
}
