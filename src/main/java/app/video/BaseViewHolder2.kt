/*
 * Abstract ViewHolder base that accepts a nullable view but throws at construction if it is null.
 */
package app.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
