/*
 * Shows orders in a RecyclerView, one row per OrderBean, with status text and buttons chosen from
 * the order's status, the viewer's roleType and whether the order's jiedanid matches the current
 * UID. Rows are inflated from one layout and bound through OrderListHolder. onBindViewHolder fills
 * them and attaches whichever click listeners were registered before that bind. Callers fill the
 * list with setData or setNewData. After acting on a row they call updateUi, updateList,
 * updateTras or updataRoad to change that row's status or remove it. The list, roleType and
 * context are the state that binding and these update methods share.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.base.BaseActivity;
import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.OrderBean;
import com.ellafen.logistics.utils.DateUtils;
import com.ellafen.logistics.utils.StringParamUtils;
import com.ellafen.logistics.utils.UIUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OderListAdapter extends RecyclerView.Adapter<OderListAdapter.OrderListHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private OnCancleItemClickListener cancleListener;
    private OnLocationItemClickListener locationListener;
    private OnConfirmItemClickListener confirmListener;
    /**
     * Starts as an empty ArrayList and is only appended to, cleared or shortened in place, never
     * replaced, so setData and setNewData both work on this same list.
     */
    private List<OrderBean> data = null;
    /**
     * Viewer role, compared with BaseFragment.RoleType.DRIVER and LINE to decide which buttons and
     * texts each row shows.
     */
    private int roleType;
    /**
     * Holds the value computed for the most recently bound row; updateList, updateTras and
     * updataRoad compute it for the row at pos instead.
     */
    boolean isLineJiedan = false;

    public OderListAdapter(Context context, int roleType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.roleType = roleType;
        data = new ArrayList<>();

    }

    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.activity_order_form_item, parent, false);
        return new OrderListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OrderListHolder holder, final int position) {
        // Rows are recycled, so any view that one branch below leaves untouched keeps whatever the
        // previously bound order put there.
        OrderBean orderBean = data.get(position);
        // uid stays null when the context is not a BaseActivity. equals(null) is then false, so
        // isLineJiedan is false for every row.
        String uid = null;
        if (context instanceof BaseActivity) {
            uid = ((BaseActivity) context).getUID();
        }
        // Concatenating with an empty string turns the id into text so it can be compared with the
        // UID. For example, role LINE, jiedanid 42, UID "42" and order_type 0 give true, while
        // order_type 1 gives false.
        String jiedanId = "" + orderBean.getJiedanid();
        isLineJiedan = (roleType == BaseFragment.RoleType.LINE && jiedanId.equals(uid) && orderBean.getOrder_type() == 0);
        if (data != null) {
            holder.tvOrderNumber.setText(orderBean.getOrder_sn());
            holder.tvDate.setText(DateUtils.getFormatByStringDate(orderBean.getCTime(), "yyyy-MM-dd HH:mm:ss"));
            // An order without goods hides the route line and the spec.
            if (orderBean.getGoods() == null) {
                holder.goods_ll.setVisibility(View.GONE);
                holder.tvSpec.setVisibility(View.GONE);
            } else {
                holder.goods_ll.setVisibility(View.VISIBLE);
                holder.tvSpec.setVisibility(View.VISIBLE);
                try {
                    // When both start and end addresses are empty, the route comes from
                    // getT_address and getX_address and the spec shows weight/volume. Otherwise
                    // the route is start-end and the spec is type/length/model. Commas are
                    // stripped, so "A,B" becomes "AB".
                    if (TextUtils.isEmpty(orderBean.getGoods().getStart_address()) && TextUtils.isEmpty(orderBean.getGoods().getEnd_address())) {
                        holder.tvDestination.setText(orderBean.getGoods().getT_address().replace(",", "") + "-" + orderBean.getGoods().getX_address()
                                .replace(",", ""));
                        holder.tvSpec.setText(orderBean.getGoods().getGoods_weight() + "/" + orderBean.getGoods().getGoods_volume());
                    } else {
                        holder.tvDestination.setText(orderBean.getGoods().getStart_address().replace(",", "") + "-" + orderBean.getGoods().getEnd_address().replace(",", ""));
                        holder.tvSpec.setText(orderBean.getGoods().getGoods_type() + "/" + orderBean.getGoods().getLength() + "/" + orderBean.getGoods().getModel());
                    }
                    // Category 0 shows "整"; any other value shows "零".
                    holder.order_category_tv.setText(orderBean.getGoods().getCategory() == 0 ? "整" : "零");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (orderBean.getUserInfo() != null) {
                // Glide shows the head drawable while the image loads and when loading fails.
                Glide.with(context).load(orderBean.getUserInfo().getHeader()).placeholder(R.mipmap.head).error(R.mipmap.head).dontAnimate().into(holder.header_iv);
                if (orderBean.getUserInfo().getAuthentication() != null) {
                    // realname is preferred; name is used only when realname is empty.
                    if (TextUtils.isEmpty(orderBean.getUserInfo().getAuthentication().getRealname())) {
                        holder.tvName.setText(orderBean.getUserInfo().getAuthentication().getName());
                    } else {
                        holder.tvName.setText(orderBean.getUserInfo().getAuthentication().getRealname());
                    }
                } else {
                    holder.tvName.setText("");
                }
                holder.tvLicense.setText(StringParamUtils.getRoleName(orderBean.getUserInfo().getRole()));
                holder.role_iv.setImageResource(StringParamUtils.getRoleResId(orderBean.getUserInfo().getRole()));
            } else {
                // Without user info, every user view is reset so a recycled row does not show
                // another order's user.
                holder.header_iv.setImageResource(R.mipmap.head);
                holder.tvName.setText("");
                holder.tvLicense.setText("");
                holder.role_iv.setImageDrawable(null);
            }


            // Only statuses 0 to 5 are handled. Any other status leaves the state text and buttons
            // as the recycled row had them.
            if (orderBean.getStatus() == 1) {
                //在途中
                holder.llButton.setVisibility(View.VISIBLE);
                holder.tvCancel.setVisibility(View.GONE);

                holder.tvState.setText("在途中");
                holder.tvState.setTextColor(UIUtils.getColor(R.color.yellow_1));
                // Drivers and isLineJiedan rows get a blue "确认到达". Every other viewer gets a gray
                // "查看定位" on the same confirm button.
                if (roleType == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                    holder.tvComfirm.setVisibility(View.VISIBLE);
                    holder.tvComfirm.setText("确认到达");
                    holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_confirm);
                    holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.blue_color1));
                    holder.tvComfirm.setClickable(true);
                    holder.tvLocation.setVisibility(View.GONE);
                } else {
                    holder.tvComfirm.setVisibility(View.VISIBLE);
                    holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_gray);
                    holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.black_regis));
                    holder.tvComfirm.setClickable(true);
                    holder.tvComfirm.setText("查看定位");
                    holder.tvLocation.setVisibility(View.GONE);
                }
                // This overrides the GONE set above, so in status 1 the cancel button keeps its
                // space but is not shown.
                holder.tvCancel.setVisibility(View.INVISIBLE);
            } else if (orderBean.getStatus() == 0) {//未运输
                holder.llButton.setVisibility(View.VISIBLE);
                holder.tvComfirm.setText("确认发货");
                if (roleType == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                    // For drivers and isLineJiedan rows, confirm is clickable only when the order
                    // has a price. With an empty price it is shown gray-filled and cannot be
                    // clicked.
                    if (!TextUtils.isEmpty(orderBean.getPrice())) {
                        holder.tvComfirm.setVisibility(View.VISIBLE);
                        holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_confirm);
                        holder.tvComfirm.setClickable(true);
                        holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.blue_color1));
                    } else {
                        holder.tvComfirm.setVisibility(View.VISIBLE);
                        holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_gray_fill);
                        holder.tvComfirm.setClickable(false);
                        holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.white));
                    }
                } else {
                    holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_confirm);
                    holder.tvComfirm.setClickable(true);
                    holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.blue_color1));
                }
                holder.tvCancel.setVisibility(View.VISIBLE);
                holder.tvCancel.setText("取消订单");
                holder.tvState.setText("未运输");
                holder.tvState.setTextColor(UIUtils.getColor(R.color.red_1));
                // The separate location button is shown only to viewers who are neither drivers
                // nor isLineJiedan rows.
                if (roleType == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                    holder.tvLocation.setVisibility(android.view.View.GONE);
                } else {
                    holder.tvLocation.setVisibility(android.view.View.VISIBLE);
                    holder.tvLocation.setText("查看定位");
                }
                // With integrated equal to 1, every role except DRIVER loses the cancel button,
                // and that includes isLineJiedan rows.
                if (orderBean.getIntegrated() == 1) {//取消按钮不可见
                    if (roleType != BaseFragment.RoleType.DRIVER) {
                        holder.tvCancel.setVisibility(android.view.View.GONE);

                    }
                }
            } else if (orderBean.getStatus() == 2) {
                //已完成
                holder.llButton.setVisibility(View.VISIBLE);
                holder.tvLocation.setVisibility(View.GONE);
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvComfirm.setVisibility(View.VISIBLE);
                holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_confirm);
                holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.blue_color1));
                holder.tvComfirm.setClickable(true);
                holder.tvState.setText("已完成");
                holder.tvState.setTextColor(UIUtils.getColor(R.color.text_blue));

                // comment 1 shows a gray "已评价" and 2 shows "评价对方". Other values keep the confirm
                // text set earlier on the recycled row.
                if (orderBean.getComment() == 1) {
                    holder.tvComfirm.setText("已评价");
                    holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_gray);
                    holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.black_regis));
                } else if (orderBean.getComment() == 2) {
                    holder.tvComfirm.setText("评价对方");
                    holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_confirm);
                    holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.blue_color1));
                }
            } else if (orderBean.getStatus() == 3) {
                //取消中
                holder.tvState.setText("取消中");
                holder.tvState.setTextColor(UIUtils.getColor(R.color.gray1));
                // Status 3 here and status 4 below both hide the whole button bar.
                holder.llButton.setVisibility(View.GONE);

            } else if (orderBean.getStatus() == 4) {
                //已取消
                holder.tvState.setText("已取消");
                holder.tvState.setTextColor(UIUtils.getColor(R.color.gray1));
                holder.llButton.setVisibility(View.GONE);

            } else if (orderBean.getStatus() == 5) {
                // Status 5 reads "已送达" with no buttons for drivers and isLineJiedan rows. Other
                // viewers see "在途中" with the confirm and location buttons, and confirm reads
                // "确认到达".
                if (roleType == BaseFragment.RoleType.DRIVER || isLineJiedan) {
                    holder.tvState.setText("已送达");
                    holder.tvState.setTextColor(UIUtils.getColor(R.color.text_blue));
                    holder.llButton.setVisibility(View.GONE);
                } else {
                    holder.tvState.setText("在途中");
                    holder.tvState.setTextColor(UIUtils.getColor(R.color.yellow_1));
                    holder.llButton.setVisibility(View.VISIBLE);
                    holder.tvComfirm.setVisibility(View.VISIBLE);
                    holder.tvLocation.setVisibility(View.VISIBLE);
                    holder.tvComfirm.setBackgroundResource(R.drawable.shape_order_confirm);
                    holder.tvComfirm.setTextColor(UIUtils.getColor(R.color.blue_color1));
                    holder.tvComfirm.setClickable(true);
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvComfirm.setText("确认到达");
                }
            }
        }

        // These listeners read the current layout position, like the item click below, so
        // removals above this row do not target the wrong item.
        if (cancleListener != null) {
            // A listener is attached only if it was registered before this bind. Setting one later
            // affects a row only when that row is bound again.
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancleListener.onCancleItemClick(holder.getLayoutPosition());
                }
            });
        }
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = holder.getLayoutPosition();
                        // Unlike the other three callbacks, which pass only the position, this one
                        // passes the OrderBean at the position current at click time.
                        listener.onItemClick(data.get(position));
                    }
                }
            });
        }
        if (locationListener != null) {
            holder.tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationListener.onLocItemClick(holder.getLayoutPosition());
                }
            });
        }
        if (confirmListener != null) {
            holder.tvComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmListener.OnConfirmItemClick(holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemOnClickListener) {
        listener = itemOnClickListener;
    }

    public void setOnCancleItemClickListener(OnCancleItemClickListener itemClickListener) {
        cancleListener = itemClickListener;
    }

    public void setOnLocationItemClickListener(OnLocationItemClickListener itemClickListener) {
        locationListener = itemClickListener;
    }

    public void setOnConfirmItemClickListener(OnConfirmItemClickListener itemClickListener) {
        confirmListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderBean data);
    }

    public interface OnCancleItemClickListener {
        void onCancleItemClick(int ibCancle);
    }

    public interface OnLocationItemClickListener {
        void onLocItemClick(int ibLoc);
    }

    public interface OnConfirmItemClickListener {
        void OnConfirmItemClick(int ibConfirm);
    }

    /**
     * Appends the given rows to the existing ones. A null list adds nothing but still triggers a
     * full refresh.
     */
    public void setData(List<OrderBean> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows. A null list keeps the old rows instead of clearing them, and the view is
     * refreshed in both cases.
     */
    public void setNewData(List<OrderBean> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the row as status 3, so it rebinds as "取消中" with the button bar hidden.
     */
    public void updateUi(int pos) {
        data.get(pos).setStatus(3);
        notifyItemChanged(pos);
    }

    /**
     * status is the row's status before the action and is not read from data. Both checks test
     * this parameter, so a row moved from 0 to 1 is not then moved on to 5. A viewer who is
     * neither a driver nor an isLineJiedan row and passes 1 gets status 2 ("已完成"). Other values
     * change nothing.
     */
    public void updateList(int pos, int status) {
        if (status == 0) {
            if (roleType == BaseFragment.RoleType.DRIVER || lineJiedanAt(pos)) {
                data.get(pos).setStatus(1);
                notifyItemChanged(pos);
            }
        }
        if (status == 1) {
            if (roleType == BaseFragment.RoleType.DRIVER || lineJiedanAt(pos)) {
                data.get(pos).setStatus(5);
                notifyItemChanged(pos);
            } else {
                data.get(pos).setStatus(2);
                notifyItemChanged(pos);
            }
        }
    }

    /**
     * Removes the row only on the driver side and returns true; otherwise nothing changes.
     */
    public boolean updateTras(int pos) {
        // lineJiedanAt reads data.get(pos) before the removal, so pos must still point at this
        // order. After notifyItemRemoved, the later rows shift up by one position.
        if (roleType == BaseFragment.RoleType.DRIVER || lineJiedanAt(pos)) {
            data.remove(pos);
            notifyItemRemoved(pos);
            return true;
        }
        return false;
    }

    /**
     * Drivers and isLineJiedan rows keep the order and mark it status 5. For any other viewer the
     * row is removed from the list.
     */
    public void updataRoad(int pos) {
        if (roleType == BaseFragment.RoleType.DRIVER || lineJiedanAt(pos)) {
            data.get(pos).setStatus(5);
            notifyItemChanged(pos);
        } else {
            data.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Same test as isLineJiedan in onBindViewHolder, recomputed for the row at pos. pos must lie
     * within the list, or data.get throws IndexOutOfBoundsException.
     */
    private boolean lineJiedanAt(int pos) {
        String uid = null;
        if (context instanceof BaseActivity) {
            uid = ((BaseActivity) context).getUID();
        }
        OrderBean orderBean = data.get(pos);
        return roleType == BaseFragment.RoleType.LINE && ("" + orderBean.getJiedanid()).equals(uid) && orderBean.getOrder_type() == 0;
    }

    /**
     * The fields must not be private, because OderListAdapter$OrderListHolder_ViewBinding assigns
     * them directly.
     */
    protected final static class OrderListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_date)
        TextView tvDate;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_license)
        TextView tvLicense;
        @BindView(R.id.tv_comfirm)
        TextView tvComfirm;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.ll_destination)
        LinearLayout goods_ll;
        @BindView(R.id.order_category_tv)
        TextView order_category_tv;
        @BindView(R.id.image_head)
        ImageView header_iv;
        @BindView(R.id.ll_button)
        RelativeLayout llButton;
        @BindView(R.id.role_iv)
        ImageView role_iv;

        public OrderListHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. A missing id in activity_order_form_item
            // therefore fails when the holder is created in onCreateViewHolder, not when a row is
            // bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
