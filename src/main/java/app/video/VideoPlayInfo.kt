/*
 * Mutable holder for one video's display and playback fields. Strings start as null, the count and
 * position start at 0, and liked starts as false.
 */
package app.video

class VideoPlayInfo {
    var videoId: String? = null
    var coverUrl: String? = null
    var avatarUrl: String? = null
    var videoUrl: String? = null
    var nickname: String? = null
    var tag: String? = null
    var title: String? = null
    var description: String? = null
    var playCount = 0
    var liked = false
    var position = 0
}
