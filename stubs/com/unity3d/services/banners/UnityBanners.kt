// Stand-in for the Unity Ads SDK's banners (see com/unity3d/ads/UnityAds.kt): a loaded banner is a
// plain View handed to the listener.
package com.unity3d.services.banners

import android.app.Activity
import android.view.View

object UnityBanners {
    private var listener: IUnityBannerListener? = null

    fun setBannerListener(bannerListener: IUnityBannerListener) {
        listener = bannerListener
    }

    fun loadBanner(activity: Activity, placementId: String) {
        listener?.onUnityBannerLoaded(placementId, View(activity))
    }
}
