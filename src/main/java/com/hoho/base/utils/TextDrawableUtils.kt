/*
 * Sets a TextView's compound drawables from resource ids, giving each drawable its intrinsic
 * minimum size as bounds. setCompoundDrawables draws each drawable within the bounds it already
 * has, so every setter sizes the drawable before attaching it. In every setter a resource id of 0
 * removes all four drawables instead of loading a resource, and each call replaces all four sides.
 */
package com.hoho.base.utils

import android.content.Context
import android.widget.TextView

class TextDrawableUtils {

    companion object TextDrawableHelper {

        fun setDrawableLeftRight(context: Context, myTextview: TextView, leftResId: Int, rightResId: Int) {
            // If either id is 0, both sides are cleared and neither drawable is shown.
            if (leftResId == 0 || rightResId == 0) {
                myTextview.setCompoundDrawables(null, null, null, null)
                return
            }
            val drawableLeft = context.resources.getDrawable(leftResId)
            val drawableRight = context.resources.getDrawable(rightResId)
            //调用setBounds()方法
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            // The top and bottom slots are set to null, so any drawable already placed there is
            // removed.
            myTextview.setCompoundDrawables(drawableLeft, null, drawableRight, null)
        }

        /** The rank lists' value icon, drawn after the text. */
        fun applyDrawable(context: Context, myTextview: TextView, resId: Int) = setDrawableRight(context, myTextview, resId)

        /**
         * Puts a single drawable above the text; any drawables on the other sides are removed.
         */
        fun setDrawableTop(context: Context, myTextview: TextView, topResId:Int){
            if (topResId == 0) {
                myTextview.setCompoundDrawables(null, null, null, null)
                return
            }
            val drawableTop = context.resources.getDrawable(topResId)
            //调用setBounds()方法
            drawableTop.setBounds(0, 0, drawableTop.minimumWidth, drawableTop.minimumHeight)
            myTextview.setCompoundDrawables(null, drawableTop, null, null)
        }

        /**
         * Puts a single drawable below the text.
         */
        fun setDrawableBottom(context: Context, myTextview: TextView, bottomResId:Int){
            if (bottomResId == 0) {
                myTextview.setCompoundDrawables(null, null, null, null)
                return
            }
            val drawableBottom = context.resources.getDrawable(bottomResId)
            //调用setBounds()方法
            drawableBottom.setBounds(0, 0, drawableBottom.minimumWidth, drawableBottom.minimumHeight)
            myTextview.setCompoundDrawables(null, null, null, drawableBottom)
        }

        /**
         * Puts a single drawable after the text; applyDrawable leads here.
         */
        fun setDrawableRight(context: Context, myTextview: TextView, rightResId:Int){
            if (rightResId == 0) {
                myTextview.setCompoundDrawables(null, null, null, null)
                return
            }
            val drawableRight = context.resources.getDrawable(rightResId)
            //调用setBounds()方法
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            // Left, top and bottom are passed as null, so only this drawable remains.
            myTextview.setCompoundDrawables(null, null, drawableRight, null)
        }

        /**
         * Puts a single drawable before the text.
         */
        fun setDrawableLeft(context: Context, myTextview: TextView, leftResId:Int){
            if (leftResId == 0) {
                myTextview.setCompoundDrawables(null, null, null, null)
                return
            }
            val drawableLeft = context.resources.getDrawable(leftResId)
            //调用setBounds()方法
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            myTextview.setCompoundDrawables(drawableLeft, null, null, null)
        }
    }
}
