/*
 * Shows two text entries from fragment_msg_home and routes taps on them through AppRouter: the
 * first opens the friend list, the second opens contact loading.
 */
package com.hoho.msg.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.BaseFragment
import com.hoho.msg.R

class MsgHomeFragment : BaseFragment(), View.OnClickListener {


    override fun parseArguments(bundle: Bundle?) {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_msg_home
    }

    override fun initView() {
        // The !! fails fast if the layout lacks either view; both views share this fragment as
        // their click listener.
        val tvFirst:TextView = mFragmentView.findViewById(R.id.tv_first)!!
        val tvSecond:TextView = mFragmentView.findViewById(R.id.tv_second)!!

        tvFirst.setOnClickListener(this)
        tvSecond.setOnClickListener(this)
    }
    /*****    impl onActivityReady ----- start   *****/

    override fun onActivityReady() {
    }

    /*****    impl onActivityReady ----- end   *****/
    override fun onClick(v: View?) {
        // v may be null; a null or unmatched id falls through without navigating.
        when(v?.id){
            R.id.tv_first ->{
                AppRouter.openFriendList(3)
            }
            R.id.tv_second ->{
                AppRouter.openLoadContacts()
            }
        }
    }
    companion object{
        fun newInstance():MsgHomeFragment{
            return MsgHomeFragment()
        }

    }
}
