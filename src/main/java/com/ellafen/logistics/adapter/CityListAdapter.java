package com.ellafen.logistics.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.CityChooseBean;

import java.util.List;

/**
 * Lists the places of one level (province, city or area); a click reports the row's position.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {

    private LayoutInflater layoutInflater;

    protected List<CityChooseBean> data;

    /**
     * Whether the number of listings of a place is hidden; CityChooseBean carries no number yet,
     * so only the names show either way.
     */
    private boolean isHideCount;

    private OnItemClickListener itemClickListener;

    public CityListAdapter(Activity activity) {
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public CityListAdapter(Activity activity, boolean isHideCount) {
        this(activity);
        this.isHideCount = isHideCount;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.adapter_city_list_item, parent, false);
        return new CityHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CityHolder holder, int position) {
        // The listener is set again on every bind, and the position is read at click time, so a
        // reused row reports where it is now rather than where it was first bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setOnItemClickListener is called are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        // data is non-null here, because getItemCount reports no rows while it is null.
        holder.tvName.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Until setData is called there is no list, and the adapter shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list itself and shows it at once.
     */
    public void setData(List<CityChooseBean> data) {
        // Later changes to the caller's list show only after another notify.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static final class CityHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        CityHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
