/*
 * Binds candidate strings to item_candidates rows, showing null or empty strings as blank text,
 * and reports taps with the string and its layout position. Only the row at layout position 0 can
 * take the skin's highlight color. It needs real text, meaning not empty and not "•", and either
 * IMDecoderService.isComposing() or PinyinIME.isHwAssociate must be true. Every other case uses
 * the normal candidate text color.
 */
package com.seltano.ime.module.ime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.symerex.hw.IMDecoderService;
import com.seltano.ime.R;
import com.seltano.ime.base.LTQuickAdapterBase;
import com.seltano.ime.module.ime.PinyinIME;
import com.seltano.ime.module.theme.manage.SkinManager;

public class LTCandidatesAdapter extends LTQuickAdapterBase<String, BaseViewHolder> {

    public LTCandidatesAdapter() {
        super(R.layout.item_candidates, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String string) {
        // The color is set on every bind because holders are recycled. Without the final else
        // branch, a holder reused from position 0 would keep the highlight color at another
        // position.
        if (holder.getLayoutPosition() == 0) {
            if (TextUtils.isEmpty(string)) {
                holder.setTextColor(R.id.tv_candidates, SkinManager.getSkin().getCandidateTextColor());
            } else if (string.equals("•")) {
                holder.setTextColor(R.id.tv_candidates, SkinManager.getSkin().getCandidateTextColor());
            } else {
                // Either flag alone is enough for the highlight: composing is checked first, and
                // isHwAssociate only when not composing.
                if (IMDecoderService.isComposing()) {
                    holder.setTextColor(R.id.tv_candidates, SkinManager.getSkin().getCandidateHighLightTextColor());
                } else {
                    if (PinyinIME.isHwAssociate) {
                        holder.setTextColor(R.id.tv_candidates, SkinManager.getSkin().getCandidateHighLightTextColor());
                    } else {
                        holder.setTextColor(R.id.tv_candidates, SkinManager.getSkin().getCandidateTextColor());
                    }
                }
            }
        } else {
            holder.setTextColor(R.id.tv_candidates, SkinManager.getSkin().getCandidateTextColor());
        }
        if (TextUtils.isEmpty(string)) {
            holder.setText(R.id.tv_candidates, "");
        } else {
            holder.setText(R.id.tv_candidates, string);
        }

        holder.itemView.setOnClickListener(v -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(string, holder.getLayoutPosition());
            }
        });
    }

    public static LTCandidatesAdapter newInstance() {
        return new LTCandidatesAdapter();
    }
}
