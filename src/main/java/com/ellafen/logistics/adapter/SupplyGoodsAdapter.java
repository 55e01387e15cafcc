/*
 * Shows MyPersonalGoodsBean.OnlineBean goods as rows with one highlighted choice. setData supplies
 * the list, and each row shows its route, its goods type, length and model, and a category label.
 * pos holds the chosen index and starts at 0, so the first row is highlighted by default. A
 * registered OnItemClickListener receives the tapped position, and the caller moves the highlight
 * by passing that position to setPosition.
 */
package com.ellafen.logistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MyPersonalGoodsBean;

import java.util.List;

public class SupplyGoodsAdapter extends RecyclerView.Adapter<SupplyGoodsAdapter.SupplyGoodsHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The selected row index is not bounds-checked: a value past the end of the list highlights no
     * row.
     */
    private int pos =0;
    private OnItemClickListener listener;
    /**
     * This stays null until setData is called, and getItemCount reports 0 while it is null.
     */
    private List<MyPersonalGoodsBean.OnlineBean> goodsBean;

    public SupplyGoodsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SupplyGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SupplyGoodsHolder(inflater.inflate(R.layout.activity_supply_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SupplyGoodsHolder holder, final int position) {
        if (goodsBean != null) {
            //货
            if (!TextUtils.isEmpty(goodsBean.get(position).getStart_address()) && !TextUtils.isEmpty(goodsBean.get(position).getEnd_address())){
                holder.tvLocation.setText(goodsBean.get(position).getStart_address() + "-" + goodsBean.get(position).getEnd_address());

            } else {
                holder.tvLocation.setText("");
            }

            holder.tvSpec.setText(goodsBean.get(position).getGoods_type()+"/"+goodsBean.get(position).getLength()+"/"+goodsBean.get(position).getModel());
            // Only category 0 and 1 set a label; any other value leaves the label text unchanged.
            if (goodsBean.get(position).getCategory() == 0) {
                holder.tvZhen.setText("整");
            }else if (goodsBean.get(position).getCategory() == 1){
                holder.tvZhen.setText("零");
            }
        }
        //点击事件
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //得到position
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView,position);
                }
            });
        }
        // Each row compares its own position with pos, so at most one row shows the selected icon.
        if (position == pos){//当前的position 等于选择的position
            holder.imageSelect.setImageResource(R.mipmap.image_xuanzhong);
        }else {//反之
            holder.imageSelect.setImageResource(R.mipmap.image_weixuanzhong);
        }
    }
    //点击后改变位置   刷新数据

    public void setPosition(int pos){
        this.pos=pos;
        // A full refresh rebinds every row, so the old selection loses its icon and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return (goodsBean == null) ?  0 : goodsBean.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MyPersonalGoodsBean.OnlineBean> goodsBean) {
        // The caller's own list is kept, so any later change to it needs another setData call or a
        // notify call.
        this.goodsBean = goodsBean;
        notifyDataSetChanged();
    }

    protected static final class SupplyGoodsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_select)
        ImageView imageSelect;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_zhen)
        TextView tvZhen;

        public SupplyGoodsHolder(View itemView) {
            super(itemView);
            // The annotated fields are filled here in the constructor, which must happen before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
    public interface OnItemClickListener{
         void onItemClick(View view, int position);
    }
}
