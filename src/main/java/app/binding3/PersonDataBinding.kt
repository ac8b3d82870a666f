/*
 * Inflates R.layout.person_data and finds its nine SettingItemLayout rows once, while the binding
 * is built, so later reads do no lookup.
 */
package app.binding3

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.hoho.base.ui.widget.SettingItemLayout
import com.jalvedex.R

/** The nine rows of the edit-profile page (R.layout.person_data), named as PersonDataActivity reads them. */
class PersonDataBinding(private val root: LinearLayout) : ViewBinding {
    override fun getRoot() = root
    /**
     * The ordinal names do not follow the ids: firstItem is the about-me row, fourthItem the
     * nickname, sixthItem the avatar; go by the id each is found with.
     */
    val firstItem: SettingItemLayout = root.findViewById(R.id.item_about_me)
    val secondItem: SettingItemLayout = root.findViewById(R.id.item_birthday)
    val thirdItem: SettingItemLayout = root.findViewById(R.id.item_country)
    val fourthItem: SettingItemLayout = root.findViewById(R.id.item_nickname)
    val fifthItem: SettingItemLayout = root.findViewById(R.id.item_cover)
    val sixthItem: SettingItemLayout = root.findViewById(R.id.item_avatar)
    val seventhItem: SettingItemLayout = root.findViewById(R.id.item_gender)
    val eighthItem: SettingItemLayout = root.findViewById(R.id.item_video_one)
    val ninthItem: SettingItemLayout = root.findViewById(R.id.item_video_two)

    companion object {
        // Without a parent the root's layout_ attributes are not applied; a root other than
        // LinearLayout throws ClassCastException.
        @JvmStatic fun inflate(inflater: LayoutInflater) = PersonDataBinding(inflater.inflate(R.layout.person_data, null, false) as LinearLayout)
    }
}
