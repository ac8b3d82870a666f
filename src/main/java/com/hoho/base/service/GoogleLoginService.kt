/*
 * Drives Google Sign-In from an Activity. signIn launches the sign-in intent under RC_SIGN_IN, and
 * the host Activity passes the returned Intent to handleSignInResult, which reports the account id
 * and email through callbacks. signOut ends the session, and each client is built from the shared
 * signInOptions.
 */
package com.hoho.base.service

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.hoho.base.ext.logDebug

object GoogleLoginService{
    const val TAG = "GoogleLoginService"
    /**
     * Request code the host Activity must match in its result callback before handing the data to
     * handleSignInResult.
     */
    const val RC_SIGN_IN = 2000

    /**
     * Mutable: reassigning it changes the options used by every later getClient call.
     */
    var signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

    private fun onSignOutComplete(task: Task<Void>){
        logDebug("GoogleLoginService--谷歌退出成功-->", writeFile = true, fileName = TAG)
    }
    /**
     * Called from the sign-out listener, so the sign-in intent starts only after the cached
     * session is cleared; the task result is not checked.
     */
    private fun startSignInAfterSignOut(googleSignInClient: GoogleSignInClient,context: Activity, task: Task<Void>){
        logDebug("signOut---退出成功")
        val signInIntent = googleSignInClient.signInIntent
        context.startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    fun signOut(activity: Activity){
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
        googleSignInClient.signOut()
                .addOnCompleteListener(activity) {
                    onSignOutComplete(it)
                }
    }
    fun handleSignInResult(data: Intent,
                           onSuccess: (id: String,email : String)->Unit,
                           onFailure: ()->Unit) {
        val success = onSuccess; val fail = onFailure
        val completedTask = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val result = completedTask.getResult(ApiException::class.java)
            val id = result?.id
            val email = result?.email
            logDebug("GoogleLoginService--登录成功--ID-->$id", writeFile = true, fileName = TAG)
            // Success fires only when id and email are both non-null and email is non-empty;
            // otherwise neither callback runs, since onFailure is reached only through an
            // ApiException from getResult.
            if (id != null){
                if (email != null){
                    if (email.isNotEmpty()){
                        success.invoke(id,email)
                    }
                }
            }

        } catch (e: ApiException) {
            logDebug("GoogleLoginService--登录成功--解析失败-->${e.message}", writeFile = true, fileName = TAG)
            fail.invoke()
        }

    }
    fun signIn(activity: Activity) {
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
        // With a cached account, sign-out runs first and sign-in follows in its listener; without
        // one, the intent is launched directly.
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        if (account != null){
            logDebug("account---有缓存")
            googleSignInClient.signOut()
                .addOnCompleteListener(activity) {
                    startSignInAfterSignOut(googleSignInClient,activity,it)
                }
        }else{
            val signInIntent = googleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }
}
