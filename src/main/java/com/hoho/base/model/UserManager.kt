/*
 * Holds the signed-in account state as one process-wide instance: the stored registration record
 * (tokens and user id), the profile, the wallet and a login flag. On creation it reads the saved
 * registration from the app database in a job started by launchTask, and sets the login flag from
 * whether one was found. The token and id getters answer from memory; when nothing is loaded yet
 * they start a job that fills the registration for later calls. Profile and wallet changes are
 * pushed into LiveData for observers. Logout clears this state and removes stored account keys,
 * and cancels the tracked jobs.
 */
package com.hoho.base.model

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.lib.utils.ThreadUtils
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.db.AppDatabase
import com.hoho.base.ext.launchTask
import com.hoho.base.other.AppConstants
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.SpUtils
import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.ImSdkImpl

import kotlinx.coroutines.Job

import java.util.concurrent.CopyOnWriteArrayList

class UserManager private constructor() {
    var registerVo: RegisterVo? = null
    /**
     * Tracked jobs are cancelled together by onClear; a copy-on-write list lets completion
     * handlers remove jobs while onClear iterates.
     */
    private val jobList = CopyOnWriteArrayList<Job>()
    private val mutableUserLiveData: MutableLiveData<UserVo> by lazy {
        MutableLiveData()
    }

    val userLiveData: LiveData<UserVo>
        get() {
            return mutableUserLiveData
        }

    var userVo: UserVo? = null

    /**
     * The userVo property already generates getUserVo and setUserVo on the JVM, so these explicit
     * functions get other JVM names to avoid a signature clash.
     */
    @JvmName("getUserVoFun")
    fun getUserVo(): UserVo? = userVo

    @JvmName("setUserVoFun")
    fun setUserVo(vo: UserVo?) {
        userVo = vo
    }

    @JvmName("getRegisterVoFun")
    fun getRegisterVo(): RegisterVo? = registerVo

    @JvmName("setRegisterVoFun")
    fun setRegisterVo(vo: RegisterVo?) {
        registerVo = vo
    }

    /**
     * These getters would compile to the same JVM names as the explicit getUserData, getUserId and
     * getAccessToken functions, so they are renamed.
     */
    @get:JvmName("userDataValue")
    val userData: UserVo? get() = getUserData()

    @get:JvmName("userIdValue")
    val userId: String? get() = getUserId()

    @get:JvmName("accessTokenValue")
    val accessToken: String? get() = getAccessToken()

    fun getUserData(): UserVo? {
        return userVo
    }

    var isLogin: Boolean = false
    var giveShopSource: ShopSourceVo? = null
    var giveSelectShopSourcePriceVo: ShopSourcePriceVo? = null

    init {
        // This job is not removed on completion, so it stays in the list until onClear runs.
        jobList.add(launchTask {
            registerVo = appDatabase.getRegisterDao().getUser()
            isLogin = registerVo != null
        })
    }

    private fun onClear() {
        jobList.forEach {
            it.cancel()
        }
        jobList.clear()

    }

    private var userNoField: String? = null

    @Deprecated("不推荐使用")
    var userNo: String?
        set(value) {
            userNoField = value
        }
        get() {
            // An empty or null stored value falls back to the profile's userNo.
            return if (TextUtils.isEmpty(userNoField)) {
                userVo?.userNo ?: null
            } else {
                userNoField
            }
        }

    private var currentWallet0: WalletVo? = null
    var currentWallet: WalletVo?
        get() {
            return currentWallet0

        }
        set(value) {
            // Each assignment is also pushed into the wallet LiveData, including null on logout.
            currentWallet0 = value
            setWallet(value)
        }

    private var mutableWalletLiveData = MutableLiveData<WalletVo>()

    fun getCurrentWalletLiveData(): LiveData<WalletVo> {
        return mutableWalletLiveData
    }

    private fun setWallet(walletVo: WalletVo?) {
        // setValue is only allowed on the main thread; from other threads postValue delivers the
        // value later.
        if (ThreadUtils.isMainThread()) {
            mutableWalletLiveData.value = walletVo
        } else {
            mutableWalletLiveData.postValue(walletVo)
        }
    }


    /**
     * userVo is not cleared here, so the two keys below are built from the previous profile's
     * userId; with no profile the key ends in "null".
     */
    fun doAfterLogout() {
        isLogin = false
        registerVo = null
        userNo = null
        currentWallet = null
        giveShopSource = null
        giveSelectShopSourcePriceVo = null
        SpUtils.remove(
            "account_id_" + UserManager.getDefault()
                .getUserData()?.userId
        )
        SpUtils.remove(
            "account_pwd_" + UserManager.getDefault()
                .getUserData()?.userId
        )
        // Cancels tracked jobs, including getter reads that would otherwise refill registerVo from
        // storage once it has become null.
        onClear()
    }

    companion object {
        private val TAG: String = UserManager::class.java.simpleName
        fun getDefault(): UserManager {
            return SingletonHolder.holder
        }

        @get:JvmName("defaultInstance")
        val default: UserManager
            get() = getDefault()

        /**
         * The instance is created the first time the holder object is touched, through getDefault
         * or default.
         */
        object SingletonHolder {
            val holder = UserManager()
        }
    }

    fun getAccessToken(): String? {
        registerVo?.let {
            return it.accessToken
        }
        // Returns null for now; the job only fills registerVo if it is still empty when the read
        // ends, so a login that happens in the meantime wins.
        launchTask {
            // A login that sets the register while the stored one is read is newer: it stays.
            val stored = appDatabase.getRegisterDao().getUser()
            if (registerVo == null) registerVo = stored
        }.let { job ->
            jobList.add(job)
            // Removing finished jobs keeps the list from growing with every call made while logged
            // out.
            job.invokeOnCompletion { jobList.remove(job) }
        }

        return null
    }


    fun getRefreshToken(): String? {
        getDefault().registerVo?.let {
            return it.refreshToken
        }
        var registerVoTemp: RegisterVo? = null
        launchTask {
            registerVoTemp = appDatabase.getRegisterDao().getUser()
            if (registerVo == null) registerVo = registerVoTemp
        }.let { job ->
            jobList.add(job)
            job.invokeOnCompletion { jobList.remove(job) }
        }
        // registerVoTemp holds a value only if the job has already finished by this point.
        return registerVoTemp?.refreshToken
    }


    fun getUserId(): String? {
        getDefault().registerVo?.let {
            return it.userId
        }
        var registerVoTemp: RegisterVo? = null
        launchTask {
            registerVoTemp = appDatabase.getRegisterDao().getUser()
            if (registerVo == null) registerVo = registerVoTemp
        }.let { job ->
            jobList.add(job)
            job.invokeOnCompletion { jobList.remove(job) }
        }
        return registerVoTemp?.userId
    }

    fun isAppAllLogin(): Boolean {
        // Needs both the IM SDK to be ready and the app login flag to be set.
        return ImSdk.isSdkReady() && isLogin
    }

    fun isAppLogin(): Boolean {
        return isLogin
    }


    val isImLogin: Boolean
        get() = ImSdkImpl.isLoggedIn()

    /**
     * Opens the login screen and returns true when the caller should stop its action.
     */
    fun isSkipAppAllLogin(): Boolean {
        if (!isAppAllLogin()) {
            AppRouter.toLogin()
            return true
        }
        return false
    }

    @get:JvmName("isSkipLoginValue")
    val isSkipLogin: Boolean get() = isSkipLogin()

    @JvmName("isLoginFun")
    fun isLogin(): Boolean = isLogin

    fun isSkipLogin(): Boolean {
        if (!isAppLogin()) {
            AppRouter.toLogin()
            return true
        }
        return false
    }

    fun isSkipLoginBind(activity: FragmentActivity): Boolean {
        // Returns false only when a profile exists and is bound; a missing profile counts as
        // unbound.
        getDefault().getUserData()?.let {
            if (it.isBind()) {
                return false
            }
        }
        // The forced dialog's right button marks the next login as a bind login, clears the stored
        // bind flag and opens the login screen.
        TipDialog.factory.newInstance()
            .setContent("For the security of your account, please bind your Google or Facebook account first, and you can recharge after binding")
            .setRight(click = {
                AppConstants.setLoginForBind(true)
                SpUtils.putBoolean("is_bind", false)
                AppRouter.toLogin()
                false
            }).showForced(activity.supportFragmentManager)
        return true
    }

    /**
     * Only signs out of Facebook and Google and resets the bus flags; in-memory state is cleared
     * by doAfterLogout.
     */
    fun logout(context: Context) {
        LiveDataBus.getDefault().with("ACCOUNTLOGINSUCCESS").value = false
        LiveDataBus.getDefault().with("GUIDEDATASUCCESS").value = false
        SpUtils.putBoolean("is_bind", false)
        LoginManager.getInstance().logOut()
        GoogleSignIn.getClient(
            context,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        )
            .signOut()
    }

    fun setLoginSuccess(newRegisterVo: RegisterVo?) {
        registerVo = newRegisterVo
        // Passing null clears the registration and marks the user as logged out.
        isLogin = newRegisterVo != null
    }


    fun updateUserVo(newUserVo: UserVo?) {
        userVo = newUserVo
        userNo = newUserVo?.userNo
        // A null profile stores userType 0, while the stored userNo keeps its old value when the
        // new one is absent.
        SpUtils.putInt("userType", newUserVo?.userType ?: 0)
        newUserVo?.userNo?.let {
            SpUtils.putString("userNo", it)
        }
        if (ThreadUtils.isMainThread()) {
            mutableUserLiveData.value = newUserVo
        } else {
            mutableUserLiveData.postValue(newUserVo)
        }
    }

    /**
     * Opened on first use, which is normally the init job above.
     */
    internal val appDatabase: AppDatabase by lazy {
        AppDatabase.getInstance(AppContextHolder.getApplication())
    }
}
