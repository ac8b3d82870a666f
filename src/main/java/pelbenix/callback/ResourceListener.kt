/*
 * Single-method callback interface; implementers receive an f value through onResourceReady.
 */
package pelbenix.callback

import com.yy.pelbenix.mix.f

interface ResourceListener {

    fun onResourceReady(resource: f)

}
