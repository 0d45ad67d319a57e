/*
 * Receives a loaded banner's placement id and view from AdInit.
 */
package vn.syvitro.tiktokapp.ads

import android.view.View

interface CallBackBanner {

     fun adsReady(idAds: String?, view: View?)
}
