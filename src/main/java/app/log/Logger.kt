/*
 * Wraps android.util.Log behind one enabled switch, off by default, so no level prints until it is
 * turned on.
 */
package app.log

import android.util.Log

object Logger{

    var enabled:Boolean = false

    private const val TAG = "debug_log>>>>>>"

    /**
     * Renamed on the JVM because the enabled property already generates a setter with this
     * signature.
     */
    @JvmName("setEnabledFun")
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(msg: String, tag: String? = TAG) = debug(msg, tag)
    fun log(msg: String, tag: String? = TAG) = debug(msg, tag)
    fun verbose(msg: String, tag: String? = TAG) {
        if (enabled) Log.v(tag, msg)
    }
    /**
     * v and i take the tag first, unlike the other methods, which take the message first.
     */
    fun v(tag: String?, msg: String) = verbose(msg, tag)
    fun i(tag: String?, msg: String) = info(msg, tag)

       fun debug(msg:String, tag:String?=TAG){
           if(enabled){
               Log.d(tag,msg)
           }
        }

       fun error(msg:String, tag:String?=TAG){
            if(enabled){
                Log.e(tag,msg)
            }
        }

      fun info(msg:String, tag:String?=TAG){
            if(enabled){
                Log.i(tag,msg)
            }
        }

     fun warn(msg:String, tag:String?=TAG){
            if(enabled){
                Log.w(tag,msg)
            }
        }
}
