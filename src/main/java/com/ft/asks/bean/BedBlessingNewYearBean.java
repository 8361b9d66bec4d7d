package com.ft.asks.bean;

import java.util.List;

/**
 * 新年版求加持的一行: type picks the row layout (0..3), list holds its lots.
 */
public class BedBlessingNewYearBean {
    private int type;
    private List<BedBlessBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BedBlessBean> getList() {
        return list;
    }

    public void setList(List<BedBlessBean> list) {
        this.list = list;
    }
}
