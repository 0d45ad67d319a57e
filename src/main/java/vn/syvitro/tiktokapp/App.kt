/*
 * Application subclass whose onCreate adds nothing beyond the default startup.
 */
package vn.syvitro.tiktokapp

import android.app.Application

@Suppress("DEPRECATION")
class App : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
