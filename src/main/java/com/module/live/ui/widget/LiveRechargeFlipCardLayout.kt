/*
 * Shows daily award cards in a four-column grid and lets the user flip at most one card per round.
 * setCards binds the list and the click callback, and setFlipCardDraw opens or closes picking
 * while turning every card to its reverse. A tap while picking is open reports the position,
 * remembers that card view and closes picking again. The caller then passes the winning award to
 * setSelectCard to flip the remembered card face up, and can replace the whole list with
 * setNewCardList, which marks every card as a drawn result.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.grid.GridSpacingDecoration
import app.ui.binding5.IncludedRecyclerBinding
import res.R
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.live.model.DailyAwards
import kotlin.jvm.JvmOverloads

class LiveRechargeFlipCardLayout @JvmOverloads constructor(
    mLiveContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mLiveContext, attrs, defStyleAttr) {
    private val binding = IncludedRecyclerBinding.bind(
        LayoutInflater.from(mLiveContext).inflate(R.layout.layout_live_recharge_flip_card, this)
    )
    /**
     * Gate for onCardItemClick: false until setFlipCardDraw(true), and cleared again by the first
     * accepted tap.
     */
    private var flipEnabled = false

    private val flipCardAdapter by lazy { FlipCardAdapter() }
    private var cards: List<DailyAwards>? = null
    private var cardClickListener: (position: Int) -> Unit = {}

    /**
     * Kept so setSelectCard can flip the tapped card later; nothing here clears it.
     */
    private var selectedCardView: LiveRechargeFlipCardView? = null

    private fun onCardItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!flipEnabled) {
            return
        }

        when (view.id) {
            R.id.flip_card_view -> {

                // The position goes to the caller before picking closes, so the caller can fetch
                // the result for that card.
                cardClickListener(position)
                selectedCardView = view as? LiveRechargeFlipCardView
                flipEnabled = false
            }
        }
    }

    fun setCards(
        mLiveContext: FragmentActivity?,
        cards: List<DailyAwards>?,
        cardClick: (position: Int) -> Unit
    ) {
        this.cards = cards
        this.cardClickListener = cardClick
        val gridLayoutManager = GridLayoutManager(mLiveContext, 4)
        binding.recyclerView.adapter = flipCardAdapter
        binding.recyclerView.layoutManager = gridLayoutManager

        flipCardAdapter.setList(this.cards)

        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                4, ScreenUtils.dpToPxInt(
                    dp = 5f
                )
            )
        )


        // Only taps on the card view inside an item reach onCardItemClick; taps elsewhere in the
        // item are ignored.
        flipCardAdapter.addChildClickViewIds(R.id.flip_card_view)
        flipCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCardItemClick(adapter, view, position)
        }
    }


    /***flipEnabled = false 重置成反面，不能点击事件**/
    fun setFlipCardDraw(init: Boolean) {
        flipEnabled = init

        // Items are changed in place and the same list is set again, so every card is rebound with
        // isDraw equal to init and no result flag.
        flipCardAdapter.data.forEach {
            it.isDraw = flipEnabled
            it.isResult = false
        }
        flipCardAdapter.setList(flipCardAdapter.data)
    }

    /***新的卡牌集合**/
    fun setNewCardList(newList: List<DailyAwards>?) {
        // flipEnabled is left as it is, so these result cards stay unclickable unless
        // setFlipCardDraw(true) is called again.
        newList?.forEach {
            it.isDraw = true
            it.isResult = true
        }

        flipCardAdapter.setList(newList)
    }

    /** 设置翻转后的状态**/
    fun setSelectCard(winCard: DailyAwards?) {
        // Does nothing until some card has been tapped, or when winCard is null.
        if (winCard != null && selectedCardView != null) {
            selectedCardView?.setFlipCard(winCard)
            selectedCardView?.flipFront()
        }
    }

    inner class FlipCardAdapter :
        BaseQuickAdapter<DailyAwards, BaseViewHolder>(R.layout.item_live_recharge_flip_card, null) {
        override fun convert(holder: BaseViewHolder, item: DailyAwards) {
            val cardView = holder.getView<LiveRechargeFlipCardView>(R.id.flip_card_view)
            cardView.setFlipCard(item)
            // The isDraw flag set by setFlipCardDraw or setNewCardList decides how each card is
            // drawn when bound.
            cardView.setDraw(item.isDraw)
        }

        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // A card view scrolled out of the grid is reset before it can be bound to another
            // item.
            holder.getView<LiveRechargeFlipCardView>(R.id.flip_card_view).reset()
        }
    }
}
