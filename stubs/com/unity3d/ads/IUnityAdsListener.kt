// Stand-in for the Unity Ads SDK's listener (see UnityAds.kt).
package com.unity3d.ads

interface IUnityAdsListener {
    fun onUnityAdsReady(placementId: String?)
    fun onUnityAdsStart(placementId: String?)
    fun onUnityAdsFinish(placementId: String?, state: UnityAds.FinishState?)
    fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?)
}
