/*
 * Sets up Unity Ads banners and interstitials for one Activity and passes a loaded banner view to
 * a CallBackBanner. Call setContext before setUpAds, because both listeners and the initialize
 * call read activity and callBack. When the SDK reports the "banners" placement ready, a banner is
 * loaded unless one has already loaded. When "interst" is ready, that placement is loaded.
 * showInteres later shows the interstitial only if it is ready.
 */
package vn.syvitro.tiktokapp.ads

import android.app.Activity
import android.util.Log
import android.view.View

import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.IUnityBannerListener
import com.unity3d.services.banners.UnityBanners

object AdInit: IUnityAdsListener {

    lateinit var unityBannerListenner: IUnityBannerListener
    lateinit var unityInteresListenner: IUnityAdsListener
    private lateinit var activity: Activity
    private lateinit var callBack: CallBackBanner
    private var isReadyAds = false
    /**
     * Turns true once a banner has loaded, so later ready events for "banners" do not load it
     * again.
     */
    private var isShowBanner = false

    /**
     * Both fields are lateinit, so using AdInit before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setContext(activity: Activity, callBackBanner: CallBackBanner){
        this.activity = activity
        callBack = callBackBanner
    }


    fun setUpAds(){
         unityBannerListenner = object : IUnityBannerListener{
             override fun onUnityBannerClick(placementId: String?) {
                 Log.i("","")
             }

             override fun onUnityBannerHide(placementId: String?) {
                 Log.i("","")
             }

             override fun onUnityBannerUnloaded(placementId: String?) {
                 Log.i("","")
             }

             override fun onUnityBannerError(message: String?) {
                 Log.i("","")
             }

             // Passes the placement id and banner view to the registered callback, then marks the
             // banner as shown.
             override fun onUnityBannerLoaded(placementId: String?, view: View?) {
              callBack.adsReady(placementId,view)
                 isShowBanner = true
             }

             override fun onUnityBannerShow(placementId: String?) {
                 Log.i("","")
             }

         }
         unityInteresListenner = object :IUnityAdsListener{
             override fun onUnityAdsReady(placementId: String?) {
                 // The nullable-receiver equals returns false for a null id, so a null id matches
                 // neither branch but still sets isReadyAds.
                 if(placementId.equals("banners")){
                    if(!isShowBanner)
                     UnityBanners.loadBanner(activity,"banners")
                 }else if(placementId.equals("interst")){
                     UnityAds.load("interst")
                 }
                 isReadyAds = true
             }

             override fun onUnityAdsStart(placementId: String?) {

             }

             override fun onUnityAdsFinish(placementId: String?, state: UnityAds.FinishState?) {

             }

             override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {

             }

         }

         // The object itself, whose callbacks do nothing, is the listener given to initialize. The
         // listener set with setListener below is the one that loads placements.
         UnityAds.initialize(activity,"YOUR_UNITY_GAME_ID",this, false)
        UnityBanners.setBannerListener(unityBannerListenner)
        UnityAds.setListener(unityInteresListenner)
        }


    fun showInteres(){
        // If the interstitial is not ready yet, the call does nothing.
        if (UnityAds.isReady("interst"))
            UnityAds.show(activity, "interst");
    }

    override fun onUnityAdsReady(placementId: String?) {

    }

    override fun onUnityAdsStart(placementId: String?) {

    }

    override fun onUnityAdsFinish(placementId: String?, state: UnityAds.FinishState?) {

    }

    override fun onUnityAdsError(error: UnityAds.UnityAdsError?, message: String?) {

    }

}
