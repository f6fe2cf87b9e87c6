/*
 * Keeps a started, unbound service alive while a ChatGPT signing step runs by posting an ongoing,
 * low-importance notification titled with the translated chatgpt_signing text on the chatgpt
 * channel.
 */
package tools.lexi

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.lifecycle.s0_2

import app.ui.I18n

class ChatGptHoldService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "chatgpt",
                I18n.translate("chatgpt_signing"),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )
        val notification = Notification.Builder(this, "chatgpt")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(I18n.translate("chatgpt_signing"))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

        // On Q and later the notification is handed to s0_2.s; older versions call startForeground
        // directly with id 8.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            s0_2.s(this, notification)
        } else {
            startForeground(8, notification)
        }

        // The system does not recreate this service after killing it unless new start intents are
        // pending.
        return START_NOT_STICKY
    }
}
