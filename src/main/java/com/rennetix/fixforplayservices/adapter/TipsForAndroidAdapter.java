/*
 * Binds a list of tip titles to RecyclerView rows. onCreateViewHolder inflates
 * row_tips_for_android, and onBindViewHolder puts the string at the row's position into tv_tip.
 * Each holder passes its row's tap to the ClickListener given through setClickListener.
 */
package com.rennetix.fixforplayservices.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennetix.fixforplayservices.R;
import com.rennetix.fixforplayservices.callbacks.ClickListener;

import java.util.List;

/**
 * One row a tip title. A tap on a row tells the click listener that row's position.
 */
public class TipsForAndroidAdapter extends RecyclerView.Adapter<TipsForAndroidAdapter.TipViewHolder> {

    private List<String> listTips;
    private Context context;
    private ClickListener clickListener;

    public TipsForAndroidAdapter(List<String> listTips, Context context) {
        this.listTips = listTips;
        this.context = context;
    }

    /**
     * Call this before any row can be tapped, because onClick calls the listener directly.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies the layout params and the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_tips_for_android, parent, false);
        return new TipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        holder.tvTip.setText(listTips.get(position));
    }

    @Override
    public int getItemCount() {
        return listTips.size();
    }

    class TipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTip;

        TipViewHolder(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_tip);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the data, which can differ from
            // the position it was bound at; it is RecyclerView.NO_POSITION (-1) while an update is
            // pending.
            clickListener.onClick(getAdapterPosition());
        }
    }
}
