/*
 * Builds the fixed row of member-level tags. addData creates one tag per mipmap icon and titles
 * each tag by its array index, so title and icon stay paired by position; addData never reads the
 * fields of the instance it is called on.
 */
package com.calvivik.cxwl_entity;

import com.calvivik.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心横排的等级标签：文字加图标，数据在本地固定。
 */
public class VipVenterTag implements Serializable {
    private String title;
    private int imageResources;

    /**
     * 每次返回一份新的固定列表：V0 到 V5 六个等级。
     */
    public List<VipVenterTag> addData() {
        int[] res = {R.mipmap.icon_vipcenter_v0, R.mipmap.icon_vipcenter_v1, R.mipmap.icon_vipcenter_v2,
                R.mipmap.icon_vipcenter_v3, R.mipmap.icon_vipcenter_v4, R.mipmap.icon_vipcenter_v5};
        List<VipVenterTag> tags = new ArrayList<VipVenterTag>();
        // Index i gives both the title and the icon; for example, i = 3 gives title "V3" with
        // icon_vipcenter_v3, so adding an icon to res adds a level without other changes.
        for (int i = 0; i < res.length; i++) {
            VipVenterTag tag = new VipVenterTag();
            tag.title = "V" + i;
            tag.imageResources = res[i];
            tags.add(tag);
        }
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResources() {
        return imageResources;
    }
}
