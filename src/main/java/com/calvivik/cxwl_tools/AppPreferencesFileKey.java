/*
 * Groups the preference keys for two publish-form drafts as constants inside nested interfaces.
 * Every key starts with OriDraft_ or ParDraft_, so a name used in both groups, such as Title or
 * Price, maps to different stored entries.
 */
package com.calvivik.cxwl_tools;

/**
 * 偏好设置中保存草稿所用的键。两组键的取值互不相同，两份草稿不会互相覆盖。
 */
public class AppPreferencesFileKey {

    /** 发布创意工作的草稿 */
    public interface SavaSenMoneyWork_OriDataKey {
        /**
         * Changing any key value here orphans drafts already saved under the old key, because
         * reads will look only for the new one.
         */
        String Title = "OriDraft_Title";
        String Want = "OriDraft_Want";
        String Location = "OriDraft_Location";
        String Price = "OriDraft_Price";
        String PerNumber = "OriDraft_PerNumber";
        String Person = "OriDraft_Person";
        String PhoneNumber = "OriDraft_PhoneNumber";
    }

    /** 发布兼职工作的草稿 */
    public interface SaveSendMoneyWork_ParDataKey {
        String Title = "ParDraft_Title";
        String Type = "ParDraft_Type";
        String Experience = "ParDraft_Experience";
        String Sex = "ParDraft_Sex";
        String School = "ParDraft_School";
        String Skill = "ParDraft_Skill";
        String Hight = "ParDraft_Hight";
        String Content = "ParDraft_Content";
        String Location = "ParDraft_Location";
        String WantNumber = "ParDraft_WantNumber";
        String Price = "ParDraft_Price";
        String PhoneNumber = "ParDraft_PhoneNumber";
    }
}
