/*
 * Hosts either a photo fragment or a video fragment for one id, chosen from the intent extras, and
 * forwards activity results to whichever one was created. initData reads "data" as the id and
 * "data_1" as the type, then builds the matching fragment with the id under "id_key". It places
 * that fragment in fragment_container and commits. onActivityResult uses the same dataType to pick
 * the fragment that receives the result.
 */
package com.hoho.yy.me.ui.personal

import android.content.Intent
import android.os.Bundle
import com.jalvedex.R
import app.binding3.StatusPageBinding
import app.log2.Logger
import com.hoho.yy.me.ui.CenterPhotoFragment
import com.hoho.yy.me.ui.UserVideoFragment
import com.jalvedex.base.base.BaseViewBindingActivity

class PersonalVideoMoreActivity : BaseViewBindingActivity<StatusPageBinding>() {

    private var dataText: String? = null
    private var dataType: Int? = null

    private var videoFragment: UserVideoFragment? = null
    private var photoFragment: CenterPhotoFragment? = null

    override fun initData(savedInstanceState: Bundle?) {
        intent?.let { intent ->
            dataText  = intent.getStringExtra("data")
            // A missing "data_1" extra defaults to 1, so the photo fragment is shown.
            dataType = intent.getIntExtra("data_1",1)
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        Logger.logError("$dataType::$dataText","TAG")
        // A type other than 1 or 2 adds no fragment, yet the empty transaction is still committed
        // and the container stays empty.
        when(dataType){
            1->{
                photoFragment = CenterPhotoFragment().apply {
                    // The id from the "data" extra is passed on as is, even when it is null.
                    arguments = Bundle().apply { putString("id_key", dataText) }
                }
                photoFragment?.run {
                    transaction.replace(
                        R.id.fragment_container,
                        this
                    )
                }
            }
            2-> {
                videoFragment = UserVideoFragment().apply {
                    arguments = Bundle().apply { putString("id_key", dataText) }
                }
                videoFragment?.run {
                    transaction.replace(
                        R.id.fragment_container,
                        this
                    )
                }
            }
        }
        transaction.commit()
    }

    override fun createBinding(): StatusPageBinding = StatusPageBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment created for the current type receives the result, and the other
        // reference stays null.
        when(dataType){
            1-> {
                photoFragment?.onActivityResult(requestCode, resultCode, data)
            }
            2-> {
                videoFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
