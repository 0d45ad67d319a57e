/*
 * Declares an empty class in the controller package, with no members.
 */
package vn.syvitro.tiktokapp.controller

class PlaySong
