// Stands in for the Eva player's (com.yy.pelbenix) animation file container, under the name the app imports
// (util.e_2): a() is the file to play.
package com.yy.pelbenix.util

import java.io.File

class e_2(private val file: File) {
    fun a(): File = file
}
