/*
 * A read-only résumé holder. Every field is a string, height and age included, so any parsing or
 * number checks must happen where the values are read.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

/**
 * 个人简历基本信息（接口423）。
 */
public class ResumeDTO implements Serializable {
    private String name;
    private String sex;
    private String height;
    /**
     * Because these are strings, an empty value can turn up where a number is expected.
     */
    private String age;
    private String address;
    private String educationDec;
    private String major;
    private String school;
    private String educationExperience;
    private String industryDirection;
    private String experience;
    private String skill;
    private String personalEvaluation;
    private String portraitId;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getHeight() {
        return height;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public String getEducationDec() {
        return educationDec;
    }

    public String getMajor() {
        return major;
    }

    public String getSchool() {
        return school;
    }

    public String getEducationExperience() {
        return educationExperience;
    }

    public String getIndustryDirection() {
        return industryDirection;
    }

    public String getExperience() {
        return experience;
    }

    public String getSkill() {
        return skill;
    }

    public String getPersonalEvaluation() {
        return personalEvaluation;
    }

    public String getPortraitId() {
        return portraitId;
    }
}
