/*
 * A plain RecyclerView adapter that owns its own list of candidate strings and inflates
 * item_candidates_detail rows with the given context. It reports taps on a row's text by adapter
 * position through OnItemClickListener. Callers change the list through replaceData, addData and
 * removeItem, and each sends the matching change notification so RecyclerView can update. getData
 * returns the live list itself, so edits made through it send no notification.
 */
package com.seltano.ime.module.ime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltano.ime.R;
import com.seltano.ime.module.theme.manage.SkinManager;
import com.seltano.ime.utils.help.HPListUtils;

import java.util.ArrayList;
import java.util.List;

public class LTCandidatesDetailAdapter extends RecyclerView.Adapter<LTCandidatesDetailAdapter.SimpleViewHolder> {

    /**
     * Listener for user interactions with item in this Adapter
     */
    public interface OnItemClickListener {
        /**
         * Called on a click on an Item in this Adapter
         *
         * @param position Position of the item in the current mItems in this Adapter
         */
        void onItemClick(int position);
    }

    /**
     * The text color is fixed from the skin when the holder is created, not on bind, so holders
     * created before a skin change keep the color they were built with.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvCandidates;
        public SimpleViewHolder(View view) {
            super(view);
            tvCandidates = view.findViewById(R.id.tv_candidates);
            tvCandidates.setTextColor(SkinManager.getSkin().getCandidateDetailColor());
        }
    }

    private final Context mContext;
    private OnItemClickListener mListener;
    /**
     * Created once and only cleared, added to or removed from, never reassigned, so a list
     * obtained from getData stays the adapter's current list.
     */
    private List<String> mItems = new ArrayList<>();

    public LTCandidatesDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list do not reach
     * the adapter. All rows are then redrawn.
     */
    public void replaceData(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends the items and notifies only the inserted range. For example, with 5 items already
     * held and 3 added, positions 5 to 7 are reported as inserted. Input that HPListUtils.isEmpty
     * reports as empty returns before any change, and any exception from adding or notifying is
     * caught and discarded.
     */
    public void addData(List<String> items) {
        if (HPListUtils.isEmpty(items)) {
            return;
        }
        try {
            int startIndex = HPListUtils.getSize(mItems);
            int addSize = HPListUtils.getSize(items);
            mItems.addAll(items);
            notifyItemRangeInserted(startIndex, addSize);
        } catch (Exception e) {

        }
    }

    /**
     * The position must be in 0 to size-1. The single-item notification lets RecyclerView drop
     * just that row, and later items each move down one index.
     */
    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public List<String> getData() {
        return mItems;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it. RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_candidates_detail, parent, false);
        return new SimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final String candidateWord = mItems.get(position);
        if (TextUtils.isEmpty(candidateWord)) {
            holder.tvCandidates.setText("");
        } else {
            holder.tvCandidates.setText(candidateWord);
        }
        // Reports the row's current adapter position at click time. A listener must be set before rows
        // are tapped.
        holder.tvCandidates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION is returned when the holder's item was removed or the data was reset
                // before layout caught up. Such a tap is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(currentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
