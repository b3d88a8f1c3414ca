/*
 * Carries a creative-work posting's values from the form to the payment step as a single
 * Serializable object. Every field comes in through the constructor. Only payment can be changed
 * afterwards, so the payment step can replace it before the posting is submitted.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 发布创意工作的参数（接口30，type 1），交给支付页后再提交；全部为字符串。
 */
public class SendMoneyWork_OriParams implements Serializable {
    private String title;
    private String content;
    private String address;
    private String salary;
    private String workPayment;
    private String contact;
    private String contactPhone;
    private String deadline;
    private String number;
    private String pictrueId;
    /**
     * The only field in this class that has a setter.
     */
    private String payment;
    private String amount;
    private String orderTitle;
    private String orderBody;

    /**
     * Takes fourteen strings in a fixed order. Because they are all String, swapping two arguments
     * still compiles, and each value silently lands in the other's field. For example, passing
     * contactPhone before contact would store the phone number as the contact name.
     */
    public SendMoneyWork_OriParams(String title, String content, String address, String salary, String workPayment,
                                   String contact, String contactPhone, String deadline, String number, String pictrueId,
                                   String payment, String amount, String orderTitle, String orderBody) {
        this.title = title;
        this.content = content;
        this.address = address;
        this.salary = salary;
        this.workPayment = workPayment;
        this.contact = contact;
        this.contactPhone = contactPhone;
        this.deadline = deadline;
        this.number = number;
        this.pictrueId = pictrueId;
        this.payment = payment;
        this.amount = amount;
        this.orderTitle = orderTitle;
        this.orderBody = orderBody;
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

    public String getSalary() {
        return salary;
    }

    public String getWorkPayment() {
        return workPayment;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getNumber() {
        return number;
    }

    public String getPictrueId() {
        return pictrueId;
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
}
