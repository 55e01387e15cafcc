/*
 * Binds RecommendListBean items to recommendation rows through MyBaseRecycleAdapter. getVH
 * inflates a row into a MyVH, and setBindViewContent fills company, contact, avatar, rating and up
 * to two company photos from mList at the given position. Row taps go to a static listener that
 * setItemClickListener stores, and getId maps a tapped position back to the item's id.
 */
package com.ellafen.logistics.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.RecommendListBean;
import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class HomeRecommendAdapter extends MyBaseRecycleAdapter<RecommendListBean, HomeRecommendAdapter.MyVH> {
    public HomeRecommendAdapter(Activity mAct) {
        super(mAct);
    }

    @Override
    public HomeRecommendAdapter.MyVH getVH(ViewGroup parent, int viewType) {
        View view = mAct.getLayoutInflater().inflate(R.layout.fragment_home_item, parent, false);
        return new MyVH(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear before data is set.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void setBindViewContent(MyVH viewHolder, int position) {
        // Every item needs non-null authentication and company objects; both are dereferenced
        // without checks here and below.
        viewHolder.companyName.setText(mList.get(position).getAuthentication().getCompany());
        viewHolder.companyAdress.setText(mList.get(position).getAuthentication().getAddress());
        // A non-empty real name wins; a null or empty one falls back to the plain name.
        if (TextUtils.isEmpty(mList.get(position).getAuthentication().getRealname())) {
            viewHolder.userName.setText(mList.get(position).getAuthentication().getName());
        } else {
            viewHolder.userName.setText(mList.get(position).getAuthentication().getRealname());
        }
        Glide.with(mAct).load(mList.get(position).getAuthentication().getHeader()).dontAnimate()
                .error(R.mipmap.head)
                .placeholder(R.mipmap.head)
                .into(viewHolder.userIg);

        //五角星
        viewHolder.ratingBar.setRating(mList.get(position).getStar());
        // Only the first two photos are used: one photo shows iv1 and hides iv2, two or more show
        // both, e.g. five photos put index 0 in iv1 and index 1 in iv2. A null or empty list hides
        // the whole photo layout.
        if (mList.get(position).getCompany().getPhoto() != null && mList.get(position).getCompany().getPhoto().size() > 0) {
            viewHolder.layoutShowCompanyIg.setVisibility(View.VISIBLE);
            if (mList.get(position).getCompany().getPhoto().size() == 1) {
                viewHolder.company_iv1.setVisibility(View.VISIBLE);
                viewHolder.company_iv2.setVisibility(View.GONE);
                Glide.with(mAct).load(mList.get(position).getCompany().getPhoto().get(0))
                        .into(viewHolder.company_iv1);
            } else if (mList.get(position).getCompany().getPhoto().size() > 1) {
                viewHolder.company_iv1.setVisibility(View.VISIBLE);
                viewHolder.company_iv2.setVisibility(View.VISIBLE);
                Glide.with(mAct).load(mList.get(position).getCompany().getPhoto().get(0)).placeholder(R.mipmap.company_loading)
                        .error(R.mipmap.company_fail).dontAnimate()
                        .into(viewHolder.company_iv1);
                Glide.with(mAct).load(mList.get(position).getCompany().getPhoto().get(1)).placeholder(R.mipmap.company_loading)
                        .error(R.mipmap.company_fail).dontAnimate()
                        .into(viewHolder.company_iv2);
            }

        } else {
            viewHolder.layoutShowCompanyIg.setVisibility(View.GONE);
        }
    }

    public static class MyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.home_item_show_companyig)
        LinearLayout layoutShowCompanyIg;//显示公司的图片
        @BindView(R.id.home_recomend_company_iv1)
        ImageView company_iv1;//显示公司的图片1
        @BindView(R.id.home_recomend_company_iv2)
        ImageView company_iv2;//显示公司的图片2
        @BindView(R.id.home_item_rating)
        SimpleRatingBar ratingBar;//等级
        @BindView(R.id.home_item_shiming_ig)
        ImageView shimigIg;//是否实名认证
        @BindView(R.id.home_item_username)
        TextView userName;//用户名
        @BindView(R.id.home_item_userimg)
        ImageView userIg;//用户照片
        @BindView(R.id.home_item_companyAdress)
        TextView companyAdress;//公司地址
        @BindView(R.id.home_item_companyName)
        TextView companyName;//公司名称

        public MyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The tap reports getLayoutPosition at tap time; mylistener must already be set
            // through setItemClickListener before any row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mylistener.itemClick(getLayoutPosition());
                }
            });
        }
    }

    public interface onItenmClickListener {
        void itemClick(int position);
    }

    /**
     * Static, so one listener is shared by every instance of this adapter, and setting it through
     * any instance replaces it for all.
     */
    public static onItenmClickListener mylistener;

    public void setItemClickListener(onItenmClickListener mlistener) {
        mylistener = mlistener;
    }


    /**
     * pos must be a valid index into the current mList; the position passed to itemClick can be
     * used here.
     */
    public int getId(int pos) {
        return mList.get(pos).getId();
    }
}
