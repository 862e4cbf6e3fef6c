/*
 * Shows withdrawal records in a RecyclerView, one inflated item_withdraw_record row per DataBean,
 * with amount, time and status copied as text straight from the bean. setListData swaps in a new
 * list and redraws every row, and each bind reads that list by position.
 */
package com.pribebex.intermodal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.bean.WithdrawRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per withdrawal: amount, time and status as the server sends them.
 */
public class WithdrawRecordRecyAdapter extends RecyclerView.Adapter<WithdrawRecordRecyAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 and no rows show before the first setListData.
     */
    private List<WithdrawRecordEntity.DataBean> listData = new ArrayList<>();

    public WithdrawRecordRecyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and it must not be null because
     * getItemCount reads its size.
     */
    public void setListData(List<WithdrawRecordEntity.DataBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithdrawRecordEntity.DataBean bean = listData.get(position);
        holder.txtAmount.setText(bean.getAmount());
        holder.txtTime.setText(bean.getTime());
        holder.txtStatus.setText(bean.getStatus());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the three text views once per inflated row, so a bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtAmount;
        final TextView txtTime;
        final TextView txtStatus;

        ViewHolder(View itemView) {
            super(itemView);
            txtAmount = itemView.findViewById(R.id.txt_amount);
            txtTime = itemView.findViewById(R.id.txt_time);
            txtStatus = itemView.findViewById(R.id.txt_status);
        }
    }
}
