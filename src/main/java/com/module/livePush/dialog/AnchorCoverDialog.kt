/*
 * Shows a bottom sheet with a two-column grid of cover images loaded through LiveViewModel, and
 * lets the user pick one to hand back to the host. When the content is ready, it observes
 * startResult, stopResult and the album page. Each success on the first two requests the page
 * again. Each page result rebuilds albums, preselects the first entry and, outside live push, pads
 * the grid with non-album placeholders. Tapping a placeholder calls mOpenAlbum so the host can
 * supply an image path through createAlbum. The button passes the chosen entry to mAddAlbum and
 * dismisses the sheet.
 */
package com.module.livePush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.AlbumCreateVo
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import com.module.livePush.adapter.AnchorCoverAdapter
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import com.jalvedex.R
import app.ui.binding6.RecyclerShapeBinding

class AnchorCoverDialog :BaseBindingBottomSheetDialog<RecyclerShapeBinding>() {

    /**
     * Created lazily and scoped to this dialog, so all requests and observers share one instance.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProviders.of(this)[LiveViewModel::class.java]
    }
    var albums = mutableListOf<AlbumVo>()
    val adapter: AnchorCoverAdapter = AnchorCoverAdapter()

    var mOpenAlbum: () -> Unit = {}
    var mAddAlbum: (AlbumVo) -> Unit = {}
    // 是否为直播
    var isLivePush = false
    // number of slots filled with placeholders when not live pushing
    val placeholderCount = 4


    companion object{
        val factory get() = this

        fun newInstance(isLivePush: Boolean) = create(isLivePush)

        /**
         * The flag goes into the arguments rather than a field, so initViews can read it back
         * after the fragment is recreated.
         */
        fun create(isLivePush: Boolean = false): AnchorCoverDialog{
            val bundle = Bundle().apply {
                putBoolean("isLivePush", isLivePush)
            }
            return AnchorCoverDialog().apply {
                arguments=bundle
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerShapeBinding {
        // Inflates with the dialog's own inflater and attaches no parent, so the container
        // parameter is ignored.
        val binding = RecyclerShapeBinding.inflate(layoutInflater)
        return binding
    }

    override fun getDialogHeight() = AppUtils.dpToPxRounded(519f)
    override fun getDimAmount()=0.2f

    override fun onContentReady() {
        super.onContentReady()

        liveViewModel.startResult.observe(this) { result ->
            result.dispatchResultWithDefaults(
                onSuccess = {
                    liveViewModel.requestAlbumPage(3)
                }
            )
        }
        liveViewModel.stopResult.observe(this){ result ->
            result.dispatchResultWithDefaults(
                onSuccess = {
                    ToastUtils.showSafely("Cover page delete successfully")
                    liveViewModel.requestAlbumPage(3)
                }
            )
        }



        liveViewModel.getAlbumPage().observe(this) { result ->
            result.dispatchPageResponseSingleWithDefaults(
                onSuccess = {
                    albums.clear()
                    val length = it?.list?.size?:0
                    it?.list?.let { list -> albums.addAll(list) }
                    if (albums.size>0){
                        // Preselection happens before padding, so an empty page leaves nothing
                        // chosen and the button then does nothing.
                        albums[0].isChoose = true
                    }
                    if (!isLivePush) {
                        repeat(placeholderCount-length){
                            albums.add(AlbumVo(isAlbum = false))
                        }
                    }
                    logDebug("dataList---------->"+albums.size)
                    logDebug("dataList---------->"+albums.toString())
                    adapter.setList(albums)
                },
                onError = { code, msg ->
                    logDebug("code--->$code--msg-->$msg")
                }
            )
        }
        liveViewModel.requestAlbumPage(3)
    }



    override fun initViews() {
        // Every call replaces isLivePush with the stored argument, which defaults to false when
        // the key is absent.
        arguments?.let {  isLivePush = it.getBoolean("isLivePush") }
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(GridSpacingDecoration(2, AppUtils.dpToPxRounded(5f), 0, AppUtils.dpToPxRounded(20f), isIncludeEdge = true))

        adapter.addChildClickViewIds(R.id.iv_cover, R.id.iv_down_line)
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.iv_down_line->{
                    // The entry stays in albums until a later page reload rebuilds the list.
                    val item = albums[position]
                    liveViewModel.requestAlbumDelete(item.albumId)
                    //删除封面
                }
                R.id.iv_cover->{

                    // Ignores a tap whose position lies beyond the current list.
                    if (albums.size<=position) return@setOnItemChildClickListener
                    val item = albums[position]
                    // 是专辑
                    if (item.isAlbum){
                        // 更换封面
                        albums.forEach {
                            it.isChoose = false
                        }
                        item.isChoose = true
                        adapter.notifyDataSetChanged()
                    // 不是专辑
                    }else{
                        // 打开相册
                        mOpenAlbum()
                    }
                }
            }
        }
        binding.button.setOnClickListener {
            // Collects every chosen entry, but only the first is used; if none is chosen, the
            // dialog stays open.
            val chooses = mutableListOf<AlbumVo>()
            albums.forEach {
                if (it.isChoose){
                    chooses.add(it)
                }
            }
            if (chooses.isNotEmpty()) {
                mAddAlbum(chooses[0])
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Resets the host callbacks to no-ops so the dialog stops holding them once its view is
        // gone.
        mOpenAlbum = {}
        mAddAlbum = {}
        super.onDestroyView()
    }

    /**
     * Returns the dialog so the setup can be chained after create.
     */
    fun withAddAlbum(addAlbum: (AlbumVo) -> Unit): AnchorCoverDialog {
        mAddAlbum = addAlbum
        return this
    }

    fun createAlbum(path:String){
        // Without a user id, nothing is requested. Otherwise the single path is wrapped in a
        // one-element list.
        UserManager.getDefault().userId?.let { uid->
            val albumCreateVos = mutableListOf<AlbumCreateVo>()
            albumCreateVos.add(AlbumCreateVo(path))
            logDebug("---------->onAddAlbumPath")
            liveViewModel.requestAlbum(3,uid, albumCreateVos)
        }
    }

    /**
     * Like withAddAlbum, returns the dialog for chaining.
     */
    fun withOpenAlbum(openAlbum: () -> Unit): AnchorCoverDialog {
        mOpenAlbum = openAlbum
        return this
    }
}
