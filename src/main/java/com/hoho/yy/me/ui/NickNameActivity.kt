/*
 * Lets the user edit their nickname and save it to the server. It pre-fills the field from the
 * launching intent's bundle and keeps a live "length/20" counter under it. The title bar's save
 * action sends the trimmed text through MeViewModel. The observer registered in initViews then
 * handles the result. saveNickName stores the sent name in sentNickName before the request, so the
 * success handler reads that value rather than the current field text.
 */
package com.hoho.yy.me.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import app.binding3.SearchInputBinding
import com.jalvedex.R
import com.hoho.base.ext.addAfterTextChangedListener
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

class NickNameActivity: BaseViewBindingActivity<SearchInputBinding>() {

    /**
     * The view model is scoped to this activity and created lazily on first use, either by the
     * observer in initViews or by saveNickName.
     */
    private val meViewModel by lazy { ViewModelProviders.of(this)[MeViewModel::class.java] }

    /**
     * Holds the last submitted name. Edits typed while the request is pending therefore never
     * reach the cached user record.
     */
    private var sentNickName = ""

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        showContent()
        titleBar("Nickname")
            .setRightText(resources.getString(R.string.save))
            .setRightTextSize(16)
            .setRightTextColor(Color.parseColor("#7F50FA"))
            .setRightClickListener {
                saveNickName()
            }

        // The name arrives inside a nested bundle under "activity_bundle_data". When the bundle or
        // the name is missing or empty, the field and counter keep their layout defaults.
        val bundle = intent.getBundleExtra("activity_bundle_data")
        val nickName = bundle?.getString("nick_name")
        if (!TextUtils.isEmpty(nickName)) {
            binding.svName.setText(nickName)
            binding.title.setText("${nickName?.length}/20")
            // Moves the cursor to the end of the pre-filled text, so typing appends to it.
            binding.svName.setSelection(binding.svName.length())
        }

        binding.svName.addAfterTextChangedListener {
            // Counts the raw, untrimmed text. For example, " Bob " shows "5/20", but the saved
            // name is "Bob".
            binding.title.setText("${it?.length}/20")
        }
    }

    fun saveNickName(){
        val nickName = binding.svName.text.toString().trim()
        // Blank or whitespace-only input is dropped silently, with no request and no message.
        if (TextUtils.isEmpty(nickName)) {
            return
        }
        sentNickName = nickName
        meViewModel.requestUpdateUser(UpdateUserVo(nickName = nickName))
    }

    override fun createBinding(): SearchInputBinding {
        return SearchInputBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // On success the cached user record takes the trimmed name that was sent in the request.
        // The caller gets RESULT_OK with no data.
        meViewModel.getUpdateUserResult().observe(this) {
            it.dispatchResultWithDefaults(
                onSuccess = {
                    ToastUtils.showToastRes(R.string.modify_success)
                    val nickName = sentNickName
                    UserManager.default.userVo?.nickName = nickName
                    setResult(Activity.RESULT_OK, null)
                    finish()
                },
                onError = { code, msg ->
                    when (code) {
                        // Only code 500006 opens the violation dialog. Every other code, including
                        // 511001, shows the server's message as a toast.
                        500006 -> {
                            showViolationWord()
                        }

                        511001 -> {
                            ToastUtils.showToast(msg)
                        }

                        else -> {
                            ToastUtils.showToast(msg)
                        }
                    }
                }
            )
        }

    }

    override fun hasTitleBar(): Boolean = true

    /**
     * Shows the violation message in a dialog with its title hidden and a single OK button.
     */
    private fun showViolationWord() {
        TipDialog.factory.newInstance()
            .setContent(getString(R.string.name_violation_word))
            .setTitle(visibility = 8)
            .setPositiveButton(getString(R.string.ok), onClick = { false })
            .showForced(supportFragmentManager)
    }
}
