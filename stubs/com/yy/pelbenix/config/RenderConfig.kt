// Stands in for the Eva player's (com.yy.pelbenix) render configuration: the stand-in renders nothing, so it
// carries only the frame count and rate it reports.
package com.yy.pelbenix.config

class RenderConfig(val totalFrames: Int = 0, val fps: Int = 0)
