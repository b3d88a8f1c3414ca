/*
 * One serializable record is reused for several server shapes: work postings, comment rows and
 * order counters. Any given instance may therefore fill only some of its fields, and the others
 * keep Java defaults of null, zero or false. Nearly every field is read-only. Only applyCount,
 * showApplyBtn, state and employeeInfo have setters, so callers can change the apply count, the
 * apply-button mode, the state and the hired list in place without building a new object.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一条工作（招聘/创意/兼职）。也用作评论行（observer…、answer…）和“我的订单”计数（…Count）。
 * type：0 长期招聘，1 创意，2 兼职；showApplyBtn：0 不显示，1 可报名，2 可取消；workState：0 已结束；state 3 为退款中。
 */
public class WorkInfoDTO implements Serializable {
    private String pid;
    private int type;
    private UserInfoDTO releaseInfo;
    private String title;
    private String content;
    private String address;
    private String skill;
    private String workHours;
    private String contactPhone;
    /**
     * phone is a separate boolean beside the contactPhone string; nothing here keeps the two
     * consistent.
     */
    private boolean phone;
    private String salary;
    private String paymentDec;
    private String sexDec;
    private String experienceDec;
    private String educationDec;
    private String deadlineDec;
    private int number;
    private int applyCount;
    /**
     * count is distinct from both applyCount and number, and unlike applyCount it has no setter.
     */
    private int count;
    private long releaseDate;
    private String firstRefreshTime;
    private int showApplyBtn;
    /**
     * workState and state are independent ints. The class comment defines 0 for workState and 3
     * for state, so test the field the logic actually means.
     */
    private int workState;
    private int state;
    private String pictrueId;
    private List<UserInfoDTO> employeeInfo;
    /**
     * list and rewardToken share the WorkTokenDTO element type, while riveToken holds bare
     * integers. All three getters return the stored list references directly.
     */
    private List<WorkTokenDTO> list;
    private List<WorkTokenDTO> rewardToken;
    private List<Integer> riveToken;
    /**
     * The observer and answer fields serve the comment-row use named in the class comment and are
     * unrelated to the posting fields above.
     */
    private String observerPid;
    private String observerName;
    private String observerContent;
    private String questionPid;
    private String answerName;
    private String answerContent;
    /**
     * These counters carry the order-summary use; in a posting or comment row they stay at zero
     * unless the data supplies them.
     */
    private int admittedCount;
    private int confirmedCount;
    private int evaluateCount;
    private int soldConfirmedCount;
    private int applyEvaluateCount;
    private int signUpCount;
    private int recordedCount;
    private int soldEvaluateCount;
    private int buyConfirmedCount;
    private int buyEvaluateCount;

    public String getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public UserInfoDTO getReleaseInfo() {
        return releaseInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getSkill() {
        return skill;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public boolean isPhone() {
        return phone;
    }

    public String getSalary() {
        return salary;
    }

    public String getPaymentDec() {
        return paymentDec;
    }

    public String getSexDec() {
        return sexDec;
    }

    public String getExperienceDec() {
        return experienceDec;
    }

    public String getEducationDec() {
        return educationDec;
    }

    public String getDeadlineDec() {
        return deadlineDec;
    }

    public int getNumber() {
        return number;
    }

    public int getApplyCount() {
        return applyCount;
    }

    /**
     * Overwrites the count with no range check, so a caller that adjusts it by one must keep it
     * from going negative.
     */
    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getCount() {
        return count;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public String getFirstRefreshTime() {
        return firstRefreshTime;
    }

    public int getShowApplyBtn() {
        return showApplyBtn;
    }

    /**
     * Accepts any int unchecked; values other than those the class comment lists have no meaning
     * defined here.
     */
    public void setShowApplyBtn(int showApplyBtn) {
        this.showApplyBtn = showApplyBtn;
    }

    public int getWorkState() {
        return workState;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes state alone and leaves workState untouched, so a local update here does not mark the
     * work as ended.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getPictrueId() {
        return pictrueId;
    }

    public List<UserInfoDTO> getEmployeeInfo() {
        return employeeInfo;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through this
     * object, and the reverse also holds.
     */
    public void setEmployeeInfo(List<UserInfoDTO> employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public List<WorkTokenDTO> getList() {
        return list;
    }

    public List<WorkTokenDTO> getRewardToken() {
        return rewardToken;
    }

    public List<Integer> getRiveToken() {
        return riveToken;
    }

    public String getObserverPid() {
        return observerPid;
    }

    public String getObserverName() {
        return observerName;
    }

    public String getObserverContent() {
        return observerContent;
    }

    public String getQuestionPid() {
        return questionPid;
    }

    public String getAnswerName() {
        return answerName;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public int getAdmittedCount() {
        return admittedCount;
    }

    public int getConfirmedCount() {
        return confirmedCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getSoldConfirmedCount() {
        return soldConfirmedCount;
    }

    public int getApplyEvaluateCount() {
        return applyEvaluateCount;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public int getRecordedCount() {
        return recordedCount;
    }

    public int getSoldEvaluateCount() {
        return soldEvaluateCount;
    }

    public int getBuyConfirmedCount() {
        return buyConfirmedCount;
    }

    public int getBuyEvaluateCount() {
        return buyEvaluateCount;
    }
}
