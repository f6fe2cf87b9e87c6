/*
 * Posts a high-importance notification whose tap opens the app's launch activity, and below API 34
 * it also starts that activity directly. It does this for any broadcast it receives, without
 * checking the action, and returns silently when the package has no launch intent.
 */
package tools.lexi.dashboard

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import common.palette
import common.text

class Replaced : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("update", text("update_channel"), NotificationManager.IMPORTANCE_HIGH))
        val tap = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val alert = text("update_done")
        val note = Notification.Builder(context, "update").setSmallIcon(R.drawable.ic_stat_lexi).setColor(palette(context).accent).setContentText(alert).setContentIntent(tap).setAutoCancel(true).build()
        // The fixed id NOTICE means a later broadcast replaces the earlier notification instead of
        // adding a second one.
        manager.notify(NOTICE, note)
        // The direct launch needs FLAG_ACTIVITY_NEW_TASK because a receiver's context has no task
        // of its own.
        if (Build.VERSION.SDK_INT < 34) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    companion object {
        private const val NOTICE = 1
    }
}
