/*
 * Turns incoming push intents into system notifications when the user has them enabled. The app
 * component injects sharedPreferences in onCreate, before handleIntent reads it. handleIntent
 * reads the "type" and "message" extras. A "facebook" type opens the Facebook page in the Facebook
 * app or a browser; any other type relaunches this app. Each notification is posted under a fresh
 * id from the shared counter. Any exception drops the message silently.
 */
package com.sollaren.mobskin.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.app.Notification
import android.net.Uri
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.MobSkinApplication
import com.sollaren.skinbeast.R
import javax.inject.Inject

class MessageListenerService: FirebaseMessagingService() {

    companion object Statics {
        /**
         * This lives in the companion object, so the counter is shared by all service instances in
         * the process and is advanced after each post.
         */
        var notificationId = 1
            get() = field

        private val internalType = "internal"
        private var facebookType = "facebook"
            get() = field
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        // This must run before handleIntent, because handleIntent reads the lateinit
        // sharedPreferences.
        inject((application as MobSkinApplication).component)
    }

    fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onMessageReceived(message: RemoteMessage?) {}

    override fun handleIntent(intent: Intent) {
        try {
            val notificationPreferences = NotificationPreferences(this.sharedPreferences)
            var title: String?
            var msg: String?
            val extras = intent.extras
            // Nothing is shown when notifications are disabled or the intent carries no extras.
            if (notificationPreferences.isEnabled && extras != null && extras.size() > 0) {
                // Both casts throw if the key is missing or not a String, and the outer catch then
                // skips the notification.
                title = extras.get("type") as String
                msg = extras.get("message") as String
                // By default the notification opens this app's launcher activity, in a new task or
                // by bringing an existing task forward.
                var activityIntent: Intent = this.packageManager.getLaunchIntentForPackage(this.packageName)!!.setPackage(null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                if (title == facebookType) {
                    // Opens the page in the Facebook app when it is installed, else in the browser
                    try {
                        // This throws when the Facebook app is not installed, which selects the
                        // plain web URL in the catch.
                        this.packageManager.getPackageInfo("com.facebook.katana", 0)
                        activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://web.facebook.com/exampleapp"))
                    } catch (e: Exception) { activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://web.facebook.com/exampleapp")) }
                }
                val manager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // This runs on every message, but re-creating a channel with the same id does
                    // not add a second channel.
                    manager.createNotificationChannel(NotificationChannel("skinbeast", "Skinbeast notifications", NotificationManager.IMPORTANCE_DEFAULT))
                }
                val builder = NotificationCompat.Builder(this)
                builder.setSmallIcon(R.drawable.notification_icon)
                builder.setColor(ContextCompat.getColor(this, R.color.colorAccentBackground))
                builder.setDefaults(Notification.DEFAULT_ALL)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                builder.setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_logo))
                builder.setContentTitle("Skinbeast")
                builder.setContentText(msg)
                builder.setAutoCancel(true)
                builder.setContentIntent(PendingIntent.getActivity(applicationContext, 0, activityIntent, 0))
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                }
                // The post-increment posts under the current id and then advances it, so the first
                // notification uses 1 and the next uses 2.
                manager.notify(notificationId++, builder.build())
            }
        } catch (e: Exception) {}
    }
}
