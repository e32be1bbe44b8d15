/*
 * Declares what each CameraListAdapter row supplies: a view type and binding.
 */
package app.camera.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ListItem {
    abstract fun viewType(): Int;
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
