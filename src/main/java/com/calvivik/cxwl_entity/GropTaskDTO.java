/*
 * Builds the fixed list of five growth tasks for a member. Each entry gets a title and a reward
 * label from two parallel arrays, its index as number, and a type copied from the matching
 * completion flag on MemberInfoDTO. The instance calling addList only acts as a factory: the
 * entries are fresh GropTaskDTO objects, and their own list stays null.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GropTaskDTO implements Serializable {
    private String title;
    private String addNumber;
    private int number;
    private int type;
    private List<GropTaskDTO> gropTaskList;
    /**
     * strTitle and strNumber are parallel arrays, so index i of each describes the same task. The
     * loop walks strTitle.length, so strNumber must be at least as long and in the same order.
     */
    private String [] strTitle = {"上传头像","绑定支付宝帐号","绑定微信帐号","绑定QQ帐号","完善个人资料"};
    private String [] strNumber = {"+10成长值","+100成长值","+50成长值","+50成长值","+60成长值"};

    /**
     * Example: i = 1 gives title 绑定支付宝帐号, label +100成长值, number 1 and a type from
     * getIsBindAlipay(). A null memberInfoDTO throws NullPointerException at i = 0, and each call
     * replaces gropTaskList with a new list.
     */
    public List<GropTaskDTO> addList(MemberInfoDTO memberInfoDTO) {
        gropTaskList = new ArrayList<GropTaskDTO>();
        for(int i=0;i<strTitle.length;i++){
            GropTaskDTO gropTaskDTO = new GropTaskDTO();
            gropTaskDTO.setTitle(strTitle[i]);
            gropTaskDTO.setAddNumber(strNumber[i]);
            gropTaskDTO.setNumber(i);
            if(i == 0){
                gropTaskDTO.setType(memberInfoDTO.getIsSetPortrait());
            }else if(i == 1){
                gropTaskDTO.setType(memberInfoDTO.getIsBindAlipay());
            }else if(i == 2){
                gropTaskDTO.setType(memberInfoDTO.getIsBindWechat());
            }else if(i == 3){
                gropTaskDTO.setType(memberInfoDTO.getIsBindQQ());
            }else if(i == 4){
                gropTaskDTO.setType(memberInfoDTO.getIsSetUserInfo());
            }
            gropTaskList.add(gropTaskDTO);
        }
        return gropTaskList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(String addNumber) {
        this.addNumber = addNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
