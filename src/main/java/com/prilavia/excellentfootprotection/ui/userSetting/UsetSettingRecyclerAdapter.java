/*
 * Shows a list of strings as settings rows and sends row taps to one optional listener.
 * onCreateViewHolder inflates a row layout and wraps it in UserSettingItemHolder. onBindViewHolder
 * sets the row text and, if a listener exists, attaches a click handler that reports the view,
 * position and string. The list and the listener are replaced by reference with no notify call, so
 * both need to be set before the adapter is attached.
 */
package com.prilavia.excellentfootprotection.ui.userSetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.excellentfootprotection.R;

import java.util.ArrayList;
import java.util.List;

public class UsetSettingRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private List<String> dataSource = new ArrayList<>();
    private OnItemClickListener mOnItemClickLitener;

    public UsetSettingRecyclerAdapter(Context context) {
        mContext = context;
    }

    public UsetSettingRecyclerAdapter(Context context, List<String> dataSource) {
        mContext = context;
        this.dataSource = dataSource;
    }

    /**
     * Stores the caller's list itself; later changes to it are not reported to the RecyclerView.
     */
    public void setDataSource(List<String> dataSource) {
        this.dataSource = dataSource;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickLitener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.user_setting_rv_item, parent, false);
        return new UserSettingItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates UserSettingItemHolder.
        UserSettingItemHolder uish = (UserSettingItemHolder) holder;
        // The position is captured once here, and the click handler reports the position and
        // string as they were at this bind.
        int position = uish.getBindingAdapterPosition();
        uish.tvUserSettingTitle.setText(dataSource.get(position));
        // Rows bound while no listener is set get no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position, dataSource.get(position));
                }
            });
        }
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public String getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }


}
