/*
 * Lists saved routes, one row per MyRouteBean showing departure and destination text. setData
 * swaps in the list and redraws everything; until then the list reports zero rows. A single click
 * listener, if set, receives the row view and its current position.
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
import com.ellafen.logistics.bean.MyRouteBean;

import java.util.List;

public class MyRouteAdapter extends RecyclerView.Adapter<MyRouteAdapter.MyRouteHolder> {

    /**
     * Null until setData; the adapter holds the caller's list itself, so later changes to it show
     * only after a redraw.
     */
    private List<MyRouteBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public MyRouteAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyRouteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.activity_my_route_item, parent, false);
        return new MyRouteHolder(itemView);
    }

    /**
     * The click handler is attached only if a listener is set when the row binds, so rows bound
     * before setOnItemClickListener get none until they are bound again.
     */
    @Override
    public void onBindViewHolder(final MyRouteHolder holder, final int position) {
        if (data != null) {
            holder.tvDeparture.setText(data.get(position).getDeparture().toString());
            holder.tvDestination.setText(data.get(position).getDestination().toString());
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using the bound value, so it
                    // stays correct after rows move.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    public void setData(List<MyRouteBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected static final class MyRouteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_departure)
        TextView tvDeparture;
        @BindView(R.id.destination)
        TextView tvDestination;

        public MyRouteHolder(View view) {
            super(view);
            // Fills the two fields from the view through the generated binding class.
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
