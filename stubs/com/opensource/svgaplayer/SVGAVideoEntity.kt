// Stands in for SVGAPlayer's SVGAVideoEntity: a decoded animation. This stand-in parses no movie, it only
// keeps the bytes it was made from; movieItem stays null (q() is the callers' short name for it).
package com.opensource.svgaplayer

import com.opensource.svgaplayer.proto.MovieEntity

class SVGAVideoEntity internal constructor(val source: String, internal val bytes: ByteArray) {
    var movieItem: MovieEntity? = null

    fun q(): MovieEntity? = movieItem
}
