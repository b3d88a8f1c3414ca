/*
 * Carries a part-time posting's values from the form to the payment step as a single Serializable
 * object. Its nineteen string fields include type and the job filters. Every field is set through
 * the constructor, and payment is the only one that can change afterwards.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 发布兼职的参数（接口30），交给支付页后再提交；全部为字符串。
 * education/sex/experience 先存界面上的文字，提交时由 ApiClient 换成代码。
 */
public class SendMoneyWork_ParParams implements Serializable {
    private String type;
    private String title;
    private String positionType;
    private String experience;
    private String sex;
    private String education;
    private String skill;
    private String height;
    private String content;
    private String address;
    private String number;
    private String salary;
    private String deadline;
    private String workPayment;
    private String contactPhone;
    private String payment;
    private String amount;
    private String orderTitle;
    private String orderBody;

    /**
     * Takes nineteen strings in a fixed order. Because they are all String, a swapped pair still
     * compiles. For example, passing sex before experience would store each value in the other's
     * field, and the later code conversion would then read the wrong text.
     */
    public SendMoneyWork_ParParams(String type, String title, String positionType, String experience, String sex,
                                   String education, String skill, String height, String content, String address,
                                   String number, String salary, String deadline, String workPayment, String contactPhone,
                                   String payment, String amount, String orderTitle, String orderBody) {
        this.type = type;
        this.title = title;
        this.positionType = positionType;
        this.experience = experience;
        this.sex = sex;
        this.education = education;
        this.skill = skill;
        this.height = height;
        this.content = content;
        this.address = address;
        this.number = number;
        this.salary = salary;
        this.deadline = deadline;
        this.workPayment = workPayment;
        this.contactPhone = contactPhone;
        this.payment = payment;
        this.amount = amount;
        this.orderTitle = orderTitle;
        this.orderBody = orderBody;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getExperience() {
        return experience;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getSkill() {
        return skill;
    }

    public String getHeight() {
        return height;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getSalary() {
        return salary;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getWorkPayment() {
        return workPayment;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getPayment() {
        return payment;
    }

    /**
     * Lets payment be replaced after construction without rebuilding the whole object.
     */
    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderBody() {
        return orderBody;
    }

    /**
     * 工作推送记录（应用未读取其成员）。
     */
    public static class WorkPushDTO implements Serializable {
    }
}
