/*
 * Builds the area code picker data: it reads the area_code string array, splits each entry into
 * region and code, and sorts by the first character's pinyin or by plain string order.
 * getAreaCodeItemList and getIndexList then walk that sorted list the same way and give each entry
 * a one-letter group. The first marks where a header goes, and the second collects each group
 * letter once. Both need sorted input so that equal groups sit next to each other.
 */
package com.ft.user.areacode;

import android.content.Context;
import android.text.TextUtils;

import com.ft.user.R;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataSource {


    public static List<AreaCode> getAreaCodeList(Context context) {
        List<AreaCode> list = new ArrayList<>();
        String[] area_codes = context.getResources().getStringArray(R.array.area_code);

        for (int i = 0; i < area_codes.length; i++) {
            String areaCode = area_codes[i];
            // Each entry needs at least one space. The first two tokens become area and code and
            // any later tokens are dropped, so "A 1" gives area A and code 1. An entry with no
            // space throws at areaAndCode[1].
            String[] areaAndCode = areaCode.split(" ");

            if (i == 0) {
                list.add(new AreaCode(areaAndCode[0], areaAndCode[1]));
            } else {
                list.add(new AreaCode(areaAndCode[0], areaAndCode[1]));
            }
        }

        Collections.sort(list, new Comparator<AreaCode>() {

            @Override
            public int compare(AreaCode code1, AreaCode code2) {
                // Only code1's first character picks the branch. The pinyin branch compares first
                // characters alone, and because Collections.sort is stable, names that tie keep
                // their array order.
                if (Pinyin.isChinese(code1.getArea().charAt(0))) {
                    return Pinyin.toPinyin(code1.getArea().charAt(0)).compareTo(Pinyin.toPinyin(code2.getArea().charAt(0)));
                } else {
                    return code1.getArea().compareTo(code2.getArea());
                }
            }
        });

        return list;
    }


    public static List<AreaCodeItem> getAreaCodeItemList(List<AreaCode> codes) {
        List<AreaCodeItem> data = new ArrayList<>(codes.size());

        String preGroup = null;
        for (int i = 0; i < codes.size(); i++) {
            AreaCode code = codes.get(i);
            String group;

            // An empty area string throws here at charAt(0).
            if (Pinyin.isChinese(code.getArea().charAt(0))) {
                String pinyin = Pinyin.toPinyin(code.getArea().charAt(0));
                // The group is the first letter of the first character's pinyin, so a pinyin
                // starting with B gives group "B".
                group = String.valueOf(pinyin.charAt(0));
            } else {
                group = code.getArea().substring(0, 1);
            }

            // preGroup starts as null, so the first item always gets a header. Each later item
            // gets one only when its group differs from the item before it.
            boolean needHead = !TextUtils.equals(group, preGroup);
            data.add(new AreaCodeItem(code, group, needHead));
            preGroup = group;
        }

        return data;
    }


    public static List<String> getIndexList(List<AreaCode> codes) {
        List<String> data = new ArrayList<>();

        String preGroup = null;
        for (int i = 0; i < codes.size(); i++) {
            AreaCode code = codes.get(i);
            String group;

            if (Pinyin.isChinese(code.getArea().charAt(0))) {
                String pinyin = Pinyin.toPinyin(code.getArea().charAt(0));
                group = String.valueOf(pinyin.charAt(0));
            } else {
                group = code.getArea().substring(0, 1);
            }

            // The same rule as in getAreaCodeItemList, so each run of equal groups adds its letter
            // once, in sorted order.
            boolean newGroup = !TextUtils.equals(group, preGroup);
            if (newGroup) {
                data.add(group);
            }

            preGroup = group;
        }

        return data;
    }
}
