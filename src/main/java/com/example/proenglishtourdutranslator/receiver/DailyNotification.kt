/*
 * Posts a notification that opens HomeActivity when this receiver gets a broadcast, unless the
 * user has turned notifications off. onReceive reads the status from the preferences file named by
 * Constants.APPPREF and only then calls showNotification, which builds the tap intent, registers
 * the channel and posts the notification.
 */
package com.example.proenglishtourdutranslator.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.util.Constants
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R

class DailyNotification : BroadcastReceiver() {
    
    override fun onReceive(context: Context, intent: Intent) {
        val sharedPref = context.getSharedPreferences(Constants.APPPREF, Context.MODE_PRIVATE)
        // A missing status defaults to 1, so notifications are shown until some other value is
        // stored.
        val status = sharedPref.getInt(Constants.NOTIFICATION_STATUS, 1)
        if (status == 1) {
            showNotification(context)
        }
    }

    private fun showNotification(context: Context) {

        val channelId = "pro_eng_to_urdu_channel"

        // The extra lets HomeActivity tell a launch from this notification apart, and
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing HomeActivity in the
        // task.
        val intent = Intent(context, HomeActivity::class.java).apply {
            putExtra("from_notification", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // FLAG_UPDATE_CURRENT replaces the extras of any existing pending intent with request code
        // 0.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_msg))
            .setSound(defaultSoundUri)
            .setAutoCancel(true).setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_msg)))
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does not reset its user-chosen settings, so
        // repeating this on each broadcast is harmless.
        val channel = NotificationChannel(
            channelId,
            "Daily Word Notification",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)

        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, builder.build())
    }
}
