/*
 * postRefresh wraps fromType in a RefreshMainVo and posts it to refreshLiveData for its observers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hoho.base.model.RefreshMainVo
import com.hoho.base.ui.BaseViewModel

class RefreshViewModel : BaseViewModel() {
    val refreshLiveData = MutableLiveData<RefreshMainVo>()
    fun postRefresh(fromType: Int) {
        refreshLiveData.postValue(RefreshMainVo(fromType))
    }
}
