package com.ft.user.areacode;

/**
 * A row of the area code list: the code, the index letter of its group, and whether it is the
 * first row of that group (which gets the letter header).
 */
public class AreaCodeItem extends Item<AreaCode> {
    private final String groupName;
    private final boolean needHead;

    public AreaCodeItem(AreaCode data, String groupName, boolean needHead) {
        super(data);
        this.groupName = groupName;
        this.needHead = needHead;
    }

    @Override
    public boolean isHead() {
        return needHead;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }
}
