package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the user's own recitation homework.
 */
public class YiGuiMineWorkBean implements Serializable {

    private List<Recitation> data;

    public List<Recitation> getData() {
        return data;
    }
}
