/*
 * Shows saved addresses in a RecyclerView, one row per MyAddressListBean, with the full address, a
 * default label and a selection icon. The screen fills rows through setData, marks one row as
 * chosen through setImageChanged, and registers listeners that receive the row index when its
 * set-default, edit or delete area is tapped. Both setters call notifyDataSetChanged, so every
 * visible row is bound again. Click handlers are attached only during binding, so a listener
 * registered later takes effect at the next rebind.
 */
package com.ellafen.logistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.MyAddressListBean;

import java.util.List;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.AddressManageHolder> {

    private List<MyAddressListBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnChangeAddressTypeListener listenerChangeAddr;
    private OnEditAddressListener listenerEdit;
    private OnDeleteAddressListener listenerDelete;
    /**
     * Index of the row drawn with the chosen icon; it starts at 0, so the first row is marked
     * until setImageChanged is called.
     */
    private int pos = 0;

    public AddressManageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AddressManageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.activity_address_manage_item, parent, false);
        return new AddressManageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AddressManageHolder holder, final int position) {
        if (data != null) {
            // The address text is set only when all four parts are non-empty; otherwise the
            // text is cleared.
            if (!TextUtils.isEmpty(data.get(position).getAddress()) && !TextUtils.isEmpty(data.get(position).getProvinceName()) && !TextUtils.isEmpty(data.get(position).getCityName()) && !TextUtils.isEmpty(data.get(position).getAreaName())) {
                // Parts are joined with no separator, e.g. province "A", city "B", area "C",
                // address "No.5" gives "ABCNo.5".
                holder.address.setText(data.get(position).getProvinceName() + data.get(position).getCityName() + data.get(position).getAreaName() + data.get(position).getAddress());
            } else {
                holder.address.setText("");
            }
            // Status 0 shows "设为默认" (set as default) and status 1 shows "默认地址" (default address).
            if (data.get(position).getStatus() == 0) {
                holder.tvSelectType.setText("设为默认");
            } else if (data.get(position).getStatus() == 1) {
                holder.tvSelectType.setText("默认地址");
            }
        }
        // Runs even when data is null, so the chosen icon follows pos alone.
        if (pos == position) {
            holder.imageSelect.setImageResource(R.mipmap.image_choose);
        } else {
            holder.imageSelect.setImageResource(R.mipmap.image_no_choose);
        }
        // Each handler captures the position it was bound with, and the listener gets that index
        // into the list given to setData.
        if (listenerChangeAddr != null) {
            holder.llSelectType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerChangeAddr.onAddressChanged(position);
                }
            });
        }
        if (listenerEdit != null) {
            holder.llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerEdit.onEditAddress(position);
                }
            });
        }

        if (listenerDelete != null) {
            holder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listenerDelete.onDeleteAddress(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData supplies data.
        return data == null ? 0 : data.size();
    }

    public void setData(List<MyAddressListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setOnChangeAddressTypeListener(OnChangeAddressTypeListener listener) {
        this.listenerChangeAddr = listener;
    }

    public void setOnEditAddressListener(OnEditAddressListener listener) {
        this.listenerEdit = listener;
    }


    public void setOnDeleteAddressListener(OnDeleteAddressListener listener) {
        this.listenerDelete = listener;
    }

    /**
     * Rebinds all rows. For example, setImageChanged(2) shows image_choose on row 2 and
     * image_no_choose on every other row.
     */
    public void setImageChanged(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }


    public interface OnChangeAddressTypeListener {
        void onAddressChanged(int position);
    }

    public interface OnEditAddressListener {
        void onEditAddress(int position);
    }

    public interface OnDeleteAddressListener {
        void onDeleteAddress(int position);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, so each
     * id must exist in activity_address_manage_item.
     */
    protected static final class AddressManageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.image_select)
        ImageView imageSelect;
        @BindView(R.id.tv_select_type)
        TextView tvSelectType;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.select_type)
        LinearLayout llSelectType;


        public AddressManageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
