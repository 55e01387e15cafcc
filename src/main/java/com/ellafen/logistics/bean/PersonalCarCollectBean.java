package com.ellafen.logistics.bean;

/**
 * A car-source list item plus list state: the check and show flags both start false, and
 * cellctionid starts at 0 until it is set.
 */
public class PersonalCarCollectBean extends CarSourceBean {

    //选中
    boolean isCheck = false;
    //显示
    boolean isShow = false;
    //收藏id
    private int cellctionid;

    /**
     * isCheck and isShow are package-private, so code in this package can change them without the
     * setters.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * An int here; 0 means no collection id has been set.
     */
    public int getCellctionid() {
        return cellctionid;
    }

    public void setCellctionid(int cellctionid) {
        this.cellctionid = cellctionid;
    }
}
