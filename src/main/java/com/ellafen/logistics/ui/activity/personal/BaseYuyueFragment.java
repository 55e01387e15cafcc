/*
 * Gives order-list fragments five actions on a PersonalMyOrderBean, and each one runs only after
 * the user confirms a dialog shown by the host BaseInfoActivity. On confirm, each action builds a
 * fresh RequestBean with the current uid and the bean's id, adds its own extra fields and passes
 * it to one method of the presenter held in iPersonalMyOrder. The actions differ only in dialog
 * text, extra fields and presenter method.
 */
package com.ellafen.logistics.ui.activity.personal;

import com.ellafen.logistics.base.BaseFragment;
import com.ellafen.logistics.bean.PersonalMyOrderBean;
import com.ellafen.logistics.contract.IPersonalMyOrderModule;
import com.ellafen.logistics.dialog.ComfirmDialog;
import com.ellafen.logistics.net.bean.RequestBean;

public abstract class  BaseYuyueFragment extends BaseFragment {
    /**
     * Not assigned in this class; a subclass must set it before any dialog is confirmed, because
     * each comfirm callback calls it directly.
     */
    protected IPersonalMyOrderModule.IPersonalMyOrderPresenter iPersonalMyOrder;

    /**
     * 拒绝
     * @param bean
     */
    protected void rejustItem(PersonalMyOrderBean bean){
        // A null bean, or a host that is not a BaseInfoActivity, makes the method do nothing: no
        // dialog, no request and no message.
        if(bean != null && mActivity instanceof BaseInfoActivity){
            //弹出提示信息
            ((BaseInfoActivity) mActivity).showComfirmDialog("是否确认拒绝", new ComfirmDialog.DialogListener(){

                @Override
                public void comfirm() {
                    // The request is built inside comfirm, so getUID is read when the user
                    // confirms, not when the dialog opens.
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("id",bean.getId());
                    // Status 2 goes with getOrderCancel here, while cancelItem sends status 3
                    // through getMyOrderCancel.
                    requestBean.addParams("status", 2);
                    iPersonalMyOrder.getOrderCancel(requestBean,true);
                }
            });
        }
    }

    /**
     * 删除
     * @param bean
     */
    protected void deleteItem(PersonalMyOrderBean bean){
        if(bean != null && mActivity instanceof BaseInfoActivity){
            //弹出提示框，确定，取消
            ((BaseInfoActivity) mActivity).showComfirmDialog("确定删除", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    // Sends no status field, unlike rejustItem, cancelItem and anyuyueItem.
                    requestBean.addParams("id",bean.getId());
                    iPersonalMyOrder.getOrderDelete(requestBean,true);
                }
            });
        }
    }

    /**
     * 取消预约
     * @param bean
     */
    protected void cancelItem(PersonalMyOrderBean bean){
        if(bean != null && mActivity instanceof BaseInfoActivity){
            //弹出提示框，确定，取消
            ((BaseInfoActivity) mActivity).showComfirmDialog("确定取消预约", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("id",bean.getId());
                    requestBean.addParams("status", 3);
                    iPersonalMyOrder.getMyOrderCancel(requestBean,true);
                }
            });
        }
    }

    /**
     * 重新预约
     * @param bean
     */
    protected void anyuyueItem(PersonalMyOrderBean bean){
        if(bean != null && mActivity instanceof BaseInfoActivity){
            //弹出提示框，确定，取消
            ((BaseInfoActivity) mActivity).showComfirmDialog("确定重新预约", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    requestBean.addParams("id",bean.getId());
                    requestBean.addParams("status", 5);
                    iPersonalMyOrder.getAnMyOrder(requestBean,true);

                }
            });

        }
    }

    /**
     * 同意预约
     * @param bean
     */
    protected void agressItem(PersonalMyOrderBean bean){
        if(bean != null && mActivity instanceof BaseInfoActivity){
            //弹出提示框，确定，取消
            ((BaseInfoActivity) mActivity).showComfirmDialog("同意预约", new ComfirmDialog.DialogListener() {
                @Override
                public void comfirm() {
                    RequestBean requestBean = new RequestBean();
                    requestBean.addParams("uid", getUID());
                    // This is the only action that sends type 1 and the role from getRole instead
                    // of a status.
                    requestBean.addParams("type", 1);
                    requestBean.addParams("id",bean.getId());
                    requestBean.addParams("role", getRole());
                    iPersonalMyOrder.getOrder(requestBean,true);

                }
            });
        }
    }
}
