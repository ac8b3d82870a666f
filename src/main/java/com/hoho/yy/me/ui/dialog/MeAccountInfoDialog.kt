/*
 * Shows a bottom-aligned dialog with the current user's account name and password, each with a
 * copy-to-clipboard button. On creation it shows a cached account name from SpUtils, clears this
 * user's stored password, and asks MeViewModel for fresh account info. When the LiveData delivers
 * a successful result, both text fields are filled and the account name is cached again under a
 * key that includes the user id. The copy buttons read back whatever the text fields currently
 * show.
 */
package com.hoho.yy.me.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.R
import app.ui.binding.ShapeItemBinding2

class MeAccountInfoDialog : BaseDialog<ShapeItemBinding2>() {

    companion object {
        private const val TAG = "me_info_dialog"

        /**
         * Reuses a dialog already registered under TAG or creates one, and adds it only when the
         * activity is not finishing and the fragment is not yet added, so repeated calls do not
         * stack dialogs. The instance is returned either way; the cast is needed because
         * findFragmentByTag yields a plain Fragment.
         */
        fun show(activity: FragmentActivity): MeAccountInfoDialog {
            return (activity.supportFragmentManager.findFragmentByTag(TAG)
                ?: MeAccountInfoDialog()).also { fragment ->
                if (!activity.isFinishing && !fragment.isAdded) {
                    activity.supportFragmentManager.beginTransaction()
                        .add(fragment, TAG)
                        .commit()
                }
            } as MeAccountInfoDialog
        }
    }

    /**
     * Scoped to this dialog, so the account request and its LiveData belong to this dialog
     * instance.
     */
    private val meViewModel by lazy {
        ViewModelProviders.of(this)[MeViewModel::class.java]
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShapeItemBinding2 {
        return ShapeItemBinding2.inflate(inflater, container, false)
    }

    override fun bindViews() {
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowAnimRes(): Int {
        return R.anim.dialog_bottom_anim
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cache keys embed the user id; with no user the string template puts "null" in the key,
        // giving "account_id_null".
        val accountIdCache =
            SpUtils.getString("account_id_${UserManager.getDefault().getUserVo()?.userId}")
        val pwdKey = "account_pwd_${UserManager.getDefault().getUserVo()?.userId}"
        // Any password stored for this user is overwritten with an empty string, so only the
        // fetched response fills the password field.
        if (SpUtils.getString(pwdKey).isNotEmpty()) {
            SpUtils.putString(pwdKey, "")
        }
        // Shows the cached account name at once so the field is not blank while the request runs;
        // a successful response replaces it.
        if (accountIdCache.isNotEmpty()) {
            binding.fourthText.text = accountIdCache
        }
        // onViewCreated runs before this callback, so the observer is already attached when the
        // request starts.
        meViewModel.requestAccountInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val inflate =
            inflater.inflate(R.layout.dialog_me_account_info, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.badgeButton.setOnClickListener {
            copyAccountId(it)
        }
        binding.actionButton.setOnClickListener {
            copyPassword(it)
        }
        binding.iconView.setOnClickListener {
            onCloseClick(it)
        }

        meViewModel.getAccountInfo().observe(viewLifecycleOwner) {
        }

        // On success, the password goes to firstText and the account name to fourthText, and the
        // name is cached under the same key read on creation, as an empty string when absent. Only
        // a success handler is passed here.
        meViewModel.getAccountInfo().observe(viewLifecycleOwner) {
            it.dispatchResultWithClientError({ accountInfo ->
                binding.firstText.text = accountInfo?.password
                binding.fourthText.text = accountInfo?.userName
                SpUtils.putString(
                    "account_id_${UserManager.getDefault().getUserVo()?.userId}",
                    accountInfo?.userName ?: ""
                )
            })
        }
    }

    private fun copyAccountId(v: View) {
        // This copies the account field's trimmed visible text. Null text returns with no copy and no
        // toast.
        val accountId = binding.fourthText.text?.trim()?.toString() ?: return
        AppUtils.copyToClipboard(requireContext(), accountId)
        ToastUtils.showSafely(getString(R.string.copied_to_clipboard))
    }

    private fun copyPassword(v: View) {
        // Follows the same pattern as copyAccountId, applied to the password field.
        val password = binding.firstText.text?.trim()?.toString() ?: return
        AppUtils.copyToClipboard(requireContext(), password)
        ToastUtils.showSafely(getString(R.string.copied_to_clipboard))
    }

    /**
     * Dismisses the dialog; nothing is saved on close.
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }

}
