/*
 * Feeds the navigation drawer's RecyclerView from a list of drawer items. Each item reports a view
 * type, and that type picks the layout: 0 inflates a primary row and any other value inflates a
 * divider. Binding a primary row sets its icon, title, colours and switch, then attaches click
 * listeners that carry the item, while a divider row only gets its colour. setItems must be called
 * with new content, because it replaces the whole list and redraws every row, and clicks are
 * handed to the listener given to the constructor.
 */
package drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import drawer.DrawerBuilder.DrawerItemListener
import app.databinding.DrawerItemDividerBinding
import app.databinding.DrawerItemPrimaryBinding
import sk.talberel.videoandmusic.R

class DrawerAdapter(private val listener: DrawerItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Owned by the adapter; setItems clears and refills it, so outside lists passed in are copied
     * rather than kept.
     */
    private val items: ArrayList<DrawerItem> = ArrayList()

    /** Replaces the rows with [newItems] and redraws the list. */
    fun setItems(newItems: List<DrawerItem>)
    {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Hands the action code of a clicked row to the drawer's listener. */
    fun onItemClick(itemId: Int)
    {
        listener.onItemClick(itemId)
    }

    /**
     * Common base for both row holders; it adds nothing beyond the plain ViewHolder.
     */
    abstract inner class DrawerViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    internal inner class PrimaryViewHolder(
        val binding: DrawerItemPrimaryBinding
    ) : DrawerViewHolder(binding.root)
    {
        /**
         * Kept so that colour resource IDs can be resolved during binding.
         */
        val context: Context = binding.root.context
    }

    internal inner class DividerViewHolder(
        val binding: DrawerItemDividerBinding
    ) : DrawerViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (holder is PrimaryViewHolder)
        {
            // The cast holds only while an item whose viewType is 0 is a PrimaryDrawerItem; any
            // other item with that type throws here.
            val primaryItem = items[position] as PrimaryDrawerItem
            val binding = holder.binding
            binding.icon.setImageResource(primaryItem.iconRes)

            // Zero means no tint; a recycled holder's previous tint is cleared.
            if (primaryItem.iconTint != 0)
                binding.icon.setColorFilter(ContextCompat.getColor(holder.context, primaryItem.iconTint))
            else
                binding.icon.clearColorFilter()

            binding.text.setText(primaryItem.titleRes)

            if (primaryItem.titleTint != 0)
                binding.text.setTextColor(ContextCompat.getColor(holder.context, primaryItem.titleTint))

            binding.additionalIcon.visibility = View.GONE

            if (binding.additionalIcon.visibility == View.VISIBLE)
                binding.additionalIcon.setImageResource(0)


            // A background of 0 falls back to the window background colour, so a recycled row
            // never keeps another item's background.
            val backColor = if (primaryItem.backgroundColor == 0) R.color.window_background else primaryItem.backgroundColor
            binding.background.setBackgroundColor(ContextCompat.getColor(holder.context, backColor))

            // The switch is shown or hidden and checked on every bind, and new listeners replace
            // any left from an earlier item bound to this holder.
            binding.itemSwitch.visibility = if (primaryItem.switchVisible) View.VISIBLE else View.GONE
            binding.itemSwitch.isChecked = primaryItem.switchChecked
            binding.itemSwitch.setOnClickListener(ItemSwitchClickListener(this, primaryItem))
            binding.root.setOnClickListener(ItemClickListener(this, 0, primaryItem))
        }
        else if (holder is DividerViewHolder)
        {
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.delimiter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Only 0 gives a primary row; every other view type, whatever its value, becomes a
        // divider.
        return if (viewType == 0)
        {
            PrimaryViewHolder(
                DrawerItemPrimaryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        else
        {
            DividerViewHolder(
                DrawerItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun getItemViewType(position: Int): Int
    {
        // Each item decides its own layout, which onCreateViewHolder and onBindViewHolder then
        // match by type.
        return items[position].viewType()
    }
}
