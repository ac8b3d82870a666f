// Stands in for Matisse's (com.zhihu.matisse.engine) ImageEngine: the image loader of Matisse's own gallery
// screen, which the stand-in does not show.
package com.zhihu.matisse.engine

interface ImageEngine
