/*
 * Shows search-type tabs and tracks one selected position. A click records the holder's adapter
 * position, rebinds every row so only that row's label is marked selected, then reports the
 * position and type to the listener if one is set. setSelected changes the selection from code
 * without calling the listener.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto.SearchType;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    private List<SearchType> tagList;
    private TagListAdapterListener listener = null;

    /**
     * -1 matches no row, so every label starts unselected.
     */
    private int selectedPosition = -1;

    private Context mContext;
    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tagTextView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagTextView = (TextView) itemView.findViewById(ResourceIds.id.tagTextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects the holder's current place in the
            // list.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
            if (listener != null) {
                // The listener gets the same index that is used to look up the item in tagList.
                listener.onItemClickedListener(selectedPosition, tagList.get(selectedPosition));
            }
        }
    }

    public TagListAdapter(Context context, List<SearchType> tagList) {
        this.tagList = tagList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // The holder is kept out of the recycled pool, so each row keeps its own view.
        holder.setIsRecyclable(false);
        String name = "";
        // Types not listed here keep an empty label.
        switch (tagList.get(position)) {
            case PROGRAM_PRODUCT:
                name = mContext.getString(ResourceIds.string.search_type_program_pruduct);
                break;
            case PACKAGE:
                name = mContext.getString(ResourceIds.string.search_type_package);
                break;
            case ORGANIZER:
                name = mContext.getString(ResourceIds.string.search_type_organizer);
                break;
        }
        holder.tagTextView.setText(name);
        // Flips the text view's selected state, which state-list resources in the layout can react
        // to; only the row at selectedPosition is selected.
        holder.tagTextView.setSelected(selectedPosition == position);
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.tag_item, parent, false);
        return new TagViewHolder(v);
    }

    /**
     * Rebinds all rows to move the highlight but does not notify the listener.
     */
    public void setSelected(int selected) {
        selectedPosition = selected;
        notifyDataSetChanged();
    }

    public TagListAdapterListener getListener() {
        return listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(TagListAdapterListener listener) {
        this.listener = listener;
    }

    public interface TagListAdapterListener {
        void onItemClickedListener(int position, SearchType item);
    }
}
