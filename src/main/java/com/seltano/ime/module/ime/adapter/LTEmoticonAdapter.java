/*
 * Shows emoticon strings as tappable text cells in a RecyclerView and reports the tapped string
 * through OnItemClickListener. The adapter keeps its own list, which replaceData refills and
 * removeItem shrinks.
 */
package com.seltano.ime.module.ime.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltano.ime.R;

import java.util.ArrayList;
import java.util.List;

public class LTEmoticonAdapter extends RecyclerView.Adapter<LTEmoticonAdapter.SimpleViewHolder> {
    private List<String> mItems = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mListener;

    public LTEmoticonAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the entries into the adapter's own list and does not notify; the caller must refresh,
     * as LTEmoticonPagerAdapter does with notifyDataSetChanged in instantiateItem.
     */
    public void replaceData(List<String> data) {
        mItems.clear();
        mItems.addAll(data);
    }

    public void removeItem(int position) {
        mItems.remove(position);
        // Notifies only the removed row, so the rows below shift up without a full rebind.
        notifyItemRemoved(position);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_emotion, viewGroup, false);
        return new SimpleViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.tvCandidates.setText(mItems.get(position).toString());

        holder.tvCandidates.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so after
                // removals a tap still maps to the item now in that row; NO_POSITION means the
                // holder is being removed or not yet laid out, so the tap is dropped. The listener
                // must be set before any tap.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(mItems.get(current).toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvCandidates;

        public SimpleViewHolder(View view) {
            super(view);
            tvCandidates = (TextView) view.findViewById(R.id.tv_candidates);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
