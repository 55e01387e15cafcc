/*
 * Lists vehicle models from CarSpecBean items in a RecyclerView, one TextView per row. setData
 * replaces the list and refreshes all rows. A listener set through setOnItemClickListener receives
 * the tapped row view and its current position.
 */
package com.ellafen.logistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CarSpecBean;

import java.util.List;

public class ChooseModelsAdapter extends RecyclerView.Adapter<ChooseModelsAdapter.ChooseModelsHolder> {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<CarSpecBean> data;

    private OnItemClickListener itemClickListener;

    public ChooseModelsAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ChooseModelsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.activity_models_item, parent, false);
        return new ChooseModelsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChooseModelsHolder holder, int position) {
        // The handler is attached only when a listener exists at bind time, so setting it after
        // rows are bound affects only rows bound later.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time from the holder, so it reflects the row's
                    // current place, not the one captured when bound.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // getItemCount returns 0 for a null list, so this runs only once setData has supplied
        // items.
        holder.tvModels.setText(data.get(position).getName().toString());

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The list is kept by reference and every row is rebound.
     */
    public void setData(List<CarSpecBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected static final class ChooseModelsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_models)
        TextView tvModels;

        public ChooseModelsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
