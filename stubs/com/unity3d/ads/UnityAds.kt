// Stand-in for the Unity Ads SDK, which is not served here and needs its ad server: nothing is
// reported ready by itself, a loaded placement is ready, and show shows nothing.
package com.unity3d.ads

import android.app.Activity

object UnityAds {

    enum class FinishState { ERROR, SKIPPED, COMPLETED }

    enum class UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }

    private val loaded = HashSet<String>()

    fun initialize(activity: Activity, gameId: String, listener: IUnityAdsListener, testMode: Boolean) {}

    fun setListener(listener: IUnityAdsListener) {}

    fun load(placementId: String) {
        loaded.add(placementId)
    }

    fun isReady(placementId: String): Boolean {
        return placementId in loaded
    }

    fun show(activity: Activity, placementId: String) {}
}
