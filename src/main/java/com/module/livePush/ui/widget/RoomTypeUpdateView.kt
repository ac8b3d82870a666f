/*
 * Lets the user pick a live-room type and then one tag within it, and shows a password field for
 * type 7. setUpdateData filters the incoming list, clears all selection flags, preselects the
 * first type and its first tag, fills both adapters and reports the choice. Clicks on type or tag
 * items redo the flags across the adapter data, update mRoomType and mRoomTag, and report again
 * through mRoomListener. Password entries go to mRoomPassWordListener and, when checked, are saved
 * in MmkvStore under a fixed key that updatePasswordVisibility reads back.
 */
package com.module.livePush.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding6.VerifyListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LiveRoomTagVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.ui.FlowLayoutManager
import com.hoho.base.ui.SpaceItemDecoration
import com.hoho.base.utils.DensityUtils
import com.hoho.base.utils.MmkvStore
import com.module.livePush.adapter.LiveRoomTagAdapter
import com.module.livePush.adapter.LiveRoomTypeAdapter
import resources.R

class RoomTypeUpdateView : ConstraintLayout {

    /**
     * Receives the room type as text and the tag id converted to a string; notifyRoomSelected
     * calls it only once both values are non-null.
     */
    var mRoomListener : ((roomType:String,tagId:String) ->Unit) ? = null

    var mRoomPassWordListener : ((password : String?) -> Unit) ? = null

    /**
     * Holds the string form of the chosen roomType, while mRoomTag holds the chosen tagId. When a
     * chosen type has no tags, mRoomTag keeps whatever value it had before.
     */
    var mRoomType : String? = null
    var mRoomTag : Int? = null

    var mRoomDataTypeList : ArrayList<LiveRoomTypeVo>? = null
    var mRoomTypeAdapter : LiveRoomTypeAdapter = LiveRoomTypeAdapter()

    var mLiveRoomTagAdapter : LiveRoomTagAdapter = LiveRoomTagAdapter()
    private var binding : VerifyListBinding? = null


    constructor(context: Context) : this(context,null)

    constructor(context: Context,attrs:AttributeSet?) : this(context,attrs,0)

    constructor(context: Context,attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing true attaches the inflated layout to this view, and initView needs binding to be
        // set first.
        binding = VerifyListBinding.inflate(LayoutInflater.from(context),this,true)
        this.initView()
    }

    private fun initRecyclerViews(){

        // Only taps on the view with id item_live_room_tag inside each row reach onTagClick.
        mLiveRoomTagAdapter.addChildClickViewIds(R.id.item_live_room_tag)
        mLiveRoomTagAdapter.setOnItemChildClickListener{ adapter, view, position ->
            onTagClick(adapter,view,position)
        }

        mRoomTypeAdapter.addChildClickViewIds(R.id.item_live_room_type)
        mRoomTypeAdapter.setOnItemChildClickListener{ adapter,view,position->
            onRoomTypeClick(adapter,view,position)
        }

        // The adapter for the type list is not set here; setUpdateData assigns it before it sets
        // the data.
        binding!!.typeRecyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2pxLive(6f)))
        binding!!.typeRecyclerView.layoutManager = FlowLayoutManager()

        binding!!.tagRecyclerView.adapter = mLiveRoomTagAdapter
        binding!!.tagRecyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2pxLive(6f)))
        binding!!.tagRecyclerView.layoutManager = FlowLayoutManager()
    }

    private fun onTagClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int){

        // Single selection: every flag is cleared and then only the tapped tag is marked.
        mLiveRoomTagAdapter.data.forEachIndexed { index, element ->
            element.select = false
        }

        mLiveRoomTagAdapter.getItem(position).select = true
        mRoomTag = mLiveRoomTagAdapter.getItem(position).tagId
        // A full refresh is used because the tag that was selected before may sit at any position.
        mLiveRoomTagAdapter.notifyDataSetChanged()
        notifyRoomSelected()
    }

    private fun onRoomTypeClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        p: Int
    ) {
        mRoomTypeAdapter.data.forEachIndexed { index, element ->
            element.select = false
        }


        val item = mRoomTypeAdapter.getItem(p)
        mRoomType = "${item.roomType}"
        item.select = true
        mRoomTypeAdapter.notifyDataSetChanged()

        // Tags of the new type are reset, stamped with its roomType, and the first one is
        // preselected.
        if (item.tagList.isNotEmpty()) {
            item.tagList.forEachIndexed { index, element ->
                element.roomType = item.roomType
                element.select = false
            }
            item.tagList[0].select = true
            mRoomTag = item.tagList[0].tagId
       }
        // The tag adapter is given the type's own tagList, so later tag clicks change that type's
        // tag objects directly.
        setTagData(item.tagList)
        notifyRoomSelected()
        // The password field is shown or hidden to match the type that was tapped.
        updatePasswordVisibility("${item.roomType}")
    }

    private fun initView(){
        binding!!.passwordView.setListener { password,isCheck ->

            if (isCheck){
                // The password is saved only when isCheck is true, and it is passed to the
                // listener in either case.
                MmkvStore.putString("livePush_Pass_word",password)
            }
            mRoomPassWordListener?.invoke(password)
        }
        this.initRecyclerViews()
    }

    private fun notifyRoomSelected(){
        // Nothing is reported until both a type and a tag have been chosen.
        mRoomType?.let { type ->
            mRoomTag?.let { tag ->
                mRoomListener?.invoke(type,tag.toString())
            }
        }
    }

    private fun setTagData(list : ArrayList<LiveRoomTagVo>) {
        mLiveRoomTagAdapter.setNewInstance(list)
    }


    fun setListeners(roomListener:(String,String) -> Unit, roomPassWordListener:(String?) -> Unit){
        this.mRoomListener = roomListener
        this.mRoomPassWordListener = roomPassWordListener
    }

    /**
     * With type 7, only entries whose roomType is 7 are kept; with any other value, every entry
     * except 7 is kept. Matching is done on string forms, so for roomTypes [1, 7, 3], type 7 keeps
     * [7] and type 2 keeps [1, 3].
     */
    fun setUpdateData(data: ArrayList<LiveRoomTypeVo>,type:Int){

        when(type){
            7 -> {

                //拿对应的数据
                val roomDataTypeList = data.filter {
                    "${it.roomType}" == "${type}"
                } as ArrayList<LiveRoomTypeVo>

                roomDataTypeList.forEachIndexed { index, vo ->

                    vo.select = false
                    if (vo.tagList.isNotEmpty()){
                        vo.tagList.forEachIndexed { index, tagBean ->
                            tagBean.select = false
                            tagBean.roomType = vo.roomType
                        }
                    }
                }

                // An empty filtered list leaves mRoomType and mRoomTag at their previous values.
                if (roomDataTypeList.isNotEmpty()){
                    roomDataTypeList[0].select = true

                    if (roomDataTypeList[0].tagList.isNotEmpty()){
                        roomDataTypeList[0].tagList[0].select = true
                        mRoomTag = roomDataTypeList[0].tagList[0].tagId
                    }
                    mRoomType = "${roomDataTypeList[0].roomType}"
                }
                mRoomDataTypeList = roomDataTypeList
               
            }
            else -> {
                val roomDataTypeList = data.filter {
                    "${it.roomType}" != "7"
                } as ArrayList<LiveRoomTypeVo>

                roomDataTypeList.forEachIndexed { index, vo ->

                    vo.select = false
                    vo.tagList.forEachIndexed { index, tagBean ->
                        tagBean.select = false
                        tagBean.roomType = vo.roomType
                    }
                }
                //前置逻辑 默认选中第一个
                if (roomDataTypeList.isNotEmpty()) {
                    roomDataTypeList[0].select = true

                    if (roomDataTypeList[0].tagList.isNotEmpty()) {
                        roomDataTypeList[0].tagList[0].select = true
                        mRoomTag = roomDataTypeList[0].tagList[0].tagId
                    }
                    mRoomType = "${roomDataTypeList[0].roomType}"
                }
                mRoomDataTypeList = roomDataTypeList
               
            }
        }

        logDebug(this,"setUpdateData-->$mRoomDataTypeList")

        binding!!.typeRecyclerView.adapter = this.mRoomTypeAdapter
        mRoomTypeAdapter.setNewInstance(mRoomDataTypeList)

        this.notifyRoomSelected()

        // The tag list starts out with the first type's tags, or an empty list if nothing passed
        // the filter.
        setTagData(mRoomDataTypeList!!.firstOrNull()?.tagList ?: ArrayList())

        // Visibility follows the requested type rather than the preselected entry, so any type
        // other than 7 hides the field.
        this.updatePasswordVisibility(type.toString())
    }

    // Room type 7 shows the password input; a stored password is restored if present.
    fun updatePasswordVisibility(roomType:String){
        // Expects a numeric string, because toInt throws for any other text.
        if (roomType.toInt() == 7){
            binding!!.passwordView.visibility = View.VISIBLE

            val result = MmkvStore.getString("livePush_Pass_word","")
            // With no stored password the listener receives null; otherwise the stored value is
            // passed to passwordView.setData.
            if (result.isNullOrEmpty()){
                this.mRoomPassWordListener?.invoke(null)
            }else{
                binding!!.passwordView.setData(result)
            }
        }else{
            // INVISIBLE hides the field but keeps its space in the layout.
            binding!!.passwordView.visibility = View.INVISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The caller's lambdas are released on detach, so after the view is attached again
        // setListeners must be called again.
        this.mRoomListener = null
        this.mRoomPassWordListener = null
    }
}
