// Stand-in for the Baidu OCR SDK (com.baidu.ocr): the fields read from one side of an ID card.
// Front: name, gender, ethnic, birthday, address, idNumber; back: issueAuthority, signDate,
// expiryDate. A field that was not read is null.
package com.baidu.ocr.sdk.model;

/**
 * Holds only the nine text fields as Word values, whereas the SDK's IDCardResult also carries
 * response data such as the card side and image direction, which this stub does not have.
 */
public class IDCardResult {

    private Word name;
    private Word gender;
    private Word ethnic;
    private Word birthday;
    private Word address;
    private Word idNumber;
    private Word issueAuthority;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public Word getGender() {
        return gender;
    }

    public void setGender(Word gender) {
        this.gender = gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public void setEthnic(Word ethnic) {
        this.ethnic = ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public void setBirthday(Word birthday) {
        this.birthday = birthday;
    }

    public Word getAddress() {
        return address;
    }

    public void setAddress(Word address) {
        this.address = address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(Word issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public void setSignDate(Word signDate) {
        this.signDate = signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Word expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", gender=" + gender
                + ", ethnic=" + ethnic + ", birthday=" + birthday + ", address=" + address
                + ", idNumber=" + idNumber + ", issueAuthority=" + issueAuthority
                + ", signDate=" + signDate + ", expiryDate=" + expiryDate + "}";
    }
}
