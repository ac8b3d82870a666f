/*
 * Wraps activity starts and ARouter navigation behind a builder bound to one caller: a fragment, a
 * context or an activity. Each factory method creates the builder with one of them set.
 * setTargetClass feeds startActivity, while setPath and the optional setRequestCode feed
 * navigateToPath. The companion also fetches fragments and services from ARouter by path or by
 * type.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class Router {
    class NavigationBuilder(
        private val context: Context?,
        private val fragment: Fragment?,
        private val activity: Activity?
    ) {
        /**
         * Target for startActivity; navigateToPath does not read it.
         */
        private var clazz: Class<out Any>? = null
        private var path: String? = null
        /**
         * When set, navigateToPath asks for a result instead of doing plain navigation.
         */
        private var requestCode: Int? = null

        fun setTargetClass(clazz: Class<out Any>): NavigationBuilder {
            this.clazz = clazz
            return this
        }

        fun setPath(path: String): NavigationBuilder {
            this.path = path
            return this
        }

        fun setRequestCode(code: Int): NavigationBuilder {
            this.requestCode = code
            return this
        }

        // 启动 Activity
        fun startActivity() {
            // Checks run in the order fragment, context, activity; a factory-made builder has only
            // one of them set, so only that branch can match.
            when {
                fragment != null -> {// 来自 Fragment
                    val intent = Intent(fragment.context, clazz)
                    fragment.startActivity(intent)
                }

                context != null -> {// 来自 Context
                    val intent = Intent(context, clazz)
                    context.startActivity(intent)
                }

                activity != null -> { // 来自 Activity
                    val intent = Intent(activity, clazz)
                    activity.startActivity(intent)
                }
            }
        }

        fun navigateToPath() {
            val postcard: Postcard = ARouter.getInstance().build(path)
            when {
                // With a request code, the result goes back to the fragment, or else to the activity
                // (or the context when it is an activity). Without one, this is a plain navigation
                // with no result.
                requestCode != null && fragment != null -> {
                    // The fragment starts it itself, so the result reaches its own onActivityResult.
                    LogisticsCenter.completion(postcard)
                    // requestCode is a mutable property, so Kotlin cannot smart-cast it after the
                    // null check; hence the !!.
                    fragment.startActivityForResult(Intent(fragment.context, postcard.destination).putExtras(postcard.extras), requestCode!!)
                }

                requestCode != null -> {
                    // With no fragment, the activity is preferred, then the context if it is an
                    // Activity.
                    postcard.navigation(activity ?: context as? Activity, requestCode!!)
                }

                else -> {
                    postcard.navigation()
                }
            }
        }
    }

    companion object NavigationFactory {
        fun fromActivity(activity: Activity): NavigationBuilder {
            return NavigationBuilder(null, null, activity)
        }

        fun fromContext(context: Context): NavigationBuilder {
            return NavigationBuilder(context, null, null)
        }

        fun fromFragment(fragment: Fragment): NavigationBuilder {
            return NavigationBuilder(null, fragment, null)
        }

        /**
         * The result is cast to Fragment, so a path that yields no Fragment throws.
         */
        fun getFragment(path: String): Fragment {
            return ARouter.getInstance().build(path)
                .navigation() as Fragment
        }

        /**
         * Returns the provider that ARouter has registered for this type.
         */
        fun <T> getService(clazz: Class<T>): T {
            return ARouter.getInstance()
                .navigation(clazz)
        }
    }

}
