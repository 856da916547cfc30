/*
 * Holds eleven fields, seven strings and four ints, each with a plain getter and setter and no
 * derived values. Unlike Feedback, it does not implement Serializable, so it cannot be used where
 * Java serialization is required.
 */
package com.calnotec.loupan.hn.personal.bean;

public class FeedbackReplyBean {

    private String answer;
    /**
     * correctId, id, ordinal and questionId are ints and read as 0 when never set. Any ordering by
     * ordinal depends on real values being supplied.
     */
    private int correctId;
    private String createAt;
    private int id;
    /**
     * isvalid is kept as a String rather than a boolean or int, so callers compare it as text.
     */
    private String isvalid;
    private int ordinal;
    private int questionId;
    private String type;
    private String updateAt;
    private String userId;
    /**
     * The field name yhxm also appears in Feedback, where it is likewise a plain string.
     */
    private String yhxm;

    public String getAnswer() {
        return answer;
    }

    public int getCorrectId() {
        return correctId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCorrectId(int correctId) {
        this.correctId = correctId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }
}
