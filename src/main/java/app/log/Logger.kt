package app.log

import android.util.Log

object Logger{

    /**
     * All four methods log nothing while this stays false, and it starts false.
     */
    var enabled:Boolean = false

    private const val TAG = "debug_log>>>>>>"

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
