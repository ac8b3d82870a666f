/*
 * Shows one category's gifts in a four-column grid. It reads a cached JSON list from MMKV, keyed
 * by the category id from the arguments, and also asks GiftViewModel for fresh gifts of that
 * category and of the parent GiftDialog's gift type. Each successful result rebuilds the adapter
 * and is written back to the same cache key. Tapped gifts and the first gift of a list go to an
 * activity-scoped SelectedGiftViewModel. Coroutines run in MainScope and are cancelled in
 * onDestroy.
 */
package com.android.video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.video.ui.adapter.GiftPageItemAdapter
import com.android.video.ui.dialog.GiftDialog
import com.android.video.vm.GiftViewModel
import com.android.video.vm.SelectedGiftViewModel
import com.google.gson.reflect.TypeToken
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.model.GiftVo
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.databinding.NestedScrollRecyclerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GifPageItem2Fragment: BaseTitleFragment<NestedScrollRecyclerBinding>(),CoroutineScope by MainScope() {
    /**
     * Scoped to this fragment, so each category page keeps its own request and LiveData.
     */
    private val giftViewModel: GiftViewModel by lazy {
        ViewModelProviders.of(this)[GiftViewModel::class.java]
    }

    companion object {
        private const val KEY_CATEGORY_ID = "CategoryId"

        /**
         * The id goes into the arguments so it survives recreation; onLazyLoad reads it back.
         */
        fun newInstance(categoryId: Int): GifPageItem2Fragment {
            return GifPageItem2Fragment().also {
                it.arguments = Bundle().apply {
                    putInt(KEY_CATEGORY_ID, categoryId)
                }
            }
        }
    }

    /**
     * Activity-scoped, so every page and the hosting dialog see the same selected gift.
     */
    private val sharedViewModel: SelectedGiftViewModel by activityViewModels()

    var categoryId = 0
    var adapter:GiftPageItemAdapter? = null
    var gifts: List<GiftVo> = mutableListOf()

    private fun updateGiftFloat(categoryId:Int) {
        // The parent fragment must be a GiftDialog, or this cast throws ClassCastException.
        val dialog = parentFragment as GiftDialog
        giftViewModel.requestGiftsByTypeId(
            categoryId,
            GiftFloatLayout.mapTypeToCode(dialog.giftType)
        )
    }

    private fun setupAdapter(dataList: List<GiftVo>) {
        // Each call replaces the adapter with one holding a mutable copy of the list. The first
        // gift becomes the default selection; an empty list posts nothing.
        adapter = GiftPageItemAdapter(dataList.toMutableList()) { mGif ->
            sharedViewModel.postGift(mGif)
        }
        binding.recyclerView.adapter = adapter
        dataList.firstOrNull()?.let { sharedViewModel.postGift(it) }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 4,RecyclerView.VERTICAL,false)
        // The observer follows this fragment's lifecycle. Null success data is ignored, and
        // non-null data is cached so the next lazy load can show it at once.
        giftViewModel.giftVosLiveData.observe(this) { res ->
            res.dispatchResultWithClientError(
                onSuccess = { data ->
                    data?.let {
                        gifts = it
                        setupAdapter(gifts)
                        saveDataToCache(gifts)
                    }
                },
                onError = { errorCode, errorMsg ->
                    stateView?.setViewState(3)
                }
            )
        }

    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // A missing argument gives 0, which skips the cache and goes straight to the request.
        categoryId = arguments?.getInt(KEY_CATEGORY_ID) ?: 0
        // Show cached gifts of this category; request them when the cache is empty or unreadable
        categoryId?.takeIf { it != 0 }?.let {
            launch{
                // The MMKV read runs on IO, and the adapter is then built back on the main thread.
                val json = withContext(Dispatchers.IO) {
                    MmkvStore.getString("GifCategoryCache$categoryId")
                }
                if (json.isNullOrEmpty()) {
                    updateGiftFloat(categoryId)
                } else {
                    try {
                        // The TypeToken keeps the generic element type for Gson. A parse failure
                        // falls back to a network request.
                        val type = object : TypeToken<ArrayList<GiftVo>>() {}.type
                        gifts = GsonUtils.getGson().fromJson(json, type)
                        setupAdapter(gifts)
                    } catch (e: Exception) {
                        updateGiftFloat(categoryId)
                    }
                }
            }
        } ?: updateGiftFloat(categoryId)
        updateGiftFloat(categoryId)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NestedScrollRecyclerBinding {
        return NestedScrollRecyclerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending cache reads and writes started through this scope.
        cancel()
    }

    override fun onResume() {
        super.onResume()
        // Re-posts the first gift so the shared selection matches this page when it comes back;
        // the adapter check means the list has been displayed.
        if (gifts.isNotEmpty() && adapter != null){
            sharedViewModel.postGift(gifts[0])
        }
    }

    fun saveDataToCache(mData:List<GiftVo>) {
        // Uses the key that onLazyLoad reads. A serialization or write error is dropped, so the
        // previous cache entry stays.
        launch(Dispatchers.IO) {
            try {
                val json = GsonUtils.toJson2(mData)
                MmkvStore.putString("GifCategoryCache$categoryId",json)
            }catch (e:Exception){

            }
        }
    }
}
