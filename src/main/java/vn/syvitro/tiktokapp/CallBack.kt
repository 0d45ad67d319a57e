/*
 * One-method listener; DetailActivity passes an anonymous instance whose onClose opens
 * TutorialActivity.
 */
package vn.syvitro.tiktokapp

interface CallBack {
    fun onClose()
}
