/*
 * Declares the loading operations the app calls: submitting an ImageRequest bound to a context,
 * fragment, activity, view or any host or target object, plus pausing requests and trimming memory
 * for a given level.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

interface ImageLoader {
	
	fun pauseRequests(context: Context)
	
	fun loadImage(context: Context, request: ImageRequest)
	
	fun loadForFragment(fragment: Fragment, request: ImageRequest)
	
	fun loadForObject(target: Any?, request: ImageRequest)
	
	fun trimMemory(context: Context, level: Int)
	
	fun loadForActivity(activity: Activity, request: ImageRequest)
	
	fun loadForHost(host: Any?, request: ImageRequest)
	
	fun loadIntoView(view: View, request: ImageRequest)
	
	fun loadForTarget(target: Any?, request: ImageRequest)
	
}
