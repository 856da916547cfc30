/*
 * Shared String constants for display texts and codes, grouped by the Chinese comments above each
 * block; callers compare or show these values.
 */
package com.calnotec.loupan.hn.modle.entity;

/**
 * Fields in an interface are implicitly public static final. These literals are compile-time
 * constants copied into calling classes, so changing one means recompiling those classes. COUPLE
 * has the same text as DISCRIBE_APPLICANT_SPOUSE, and EX_SPOUSE the same as
 * DISCRIBE_APPLICANT_PRESPOUSE, so equals cannot tell them apart.
 */
public interface CommDescribe {
    //婚姻状况数据字典
    //未婚
    String UNMARRIED = "未婚";
    //已婚
    String MARRIED = "已婚";
    //离异
    String DIVORCED = "离异";
    //丧偶
    String BEREFT_SPOUSE = "丧偶";

    //与被核查人关系
    //被核查人
    String DISCRIBE_APPLICANT_HOST = "主申请人";
    //被核查人编号
    String DISCRIBE_APPLICANT_HOST_CODE = "28000";
    //夫妻
    String DISCRIBE_APPLICANT_SPOUSE = "夫妻";
    //前配偶
    String DISCRIBE_APPLICANT_PRESPOUSE = "前配偶";
    //子女
    String DISCRIBE_APPLICANT_CHILD = "子女";


    //是否类型
    String YES = "是";
    String NO = "否";

    /**
     * 附加信息付款方式类型
     */
    String PAYMENT_TAX = "契税";
    String PAYMENT_FUNDS="维修资金";
    String PAYMENT_HOUSE = "房款";
    //缴税完成pdf
    String PDF_TAX = "完税PDF";
    //合同pdf
    String PDF_Contract = "合同PDF";

    /**
     * 家庭成员身份类型
     */
    //婚恋
    String COUPLE = "夫妻";
    //前配偶
    String EX_SPOUSE = "前配偶";

    /**
     * 附加信息
     */
    String DISCRIBE_ADDITION_SSECURITY = "省直社保";
    String DISCRIBE_ADDITION_LEVY = "征收";
    String DISCRIBE_ADDITION_TALENT = "特殊人才";


    /**
     * 区域数据
     */
    String AREA_CSS_CODE = "430100";
    String AREA_CSS_NAME = "长沙市";
    /**
     * Each area _CODE constant pairs with the _NAME constant of the same prefix. Nothing links
     * them, so a change to one must be matched by hand.
     */
    String AREA_WCQ_CODE = "430122";
    String AREA_WCQ_NAME = "望城区";
    String AREA_CSX_CODE = "430121";
    String AREA_CSX_NAME = "长沙县";
    /******户籍类型*******/
    //居民户口簿
    String DISCRIBE_HOUSE_REGISTRATION_TYPE_JMHKB="居民户口簿";
    /******社会信息*******/
    //性别
    String SEX_MALE = "男";
    String SEX_FEMALE = "女";
    /******证件类型*******/
    //身份证
    String DISCRIBE_IDCARD_TYPE_SFZ = "身份证";
    //军官证
    String DISCRIBE_IDCARD_TYPE_JGZ = "军官证";
    //护照
    String DISCRIBE_IDCARD_TYPE_HZ = "护照";
    //港澳台通行证
    String DISCRIBE_IDCARD_TYPE_TXZ ="港澳台来往大陆通行证";


}
