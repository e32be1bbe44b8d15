/*
 * Declares what each camera row supplies: a view type and binding.
 */
package app.camera.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class CamListItem {
    abstract fun viewType(): Int;
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
