/*
 * Holds one flat detail record: two int ids plus groups of strings in Cn, En and Jp variants. The
 * groups are five numbered grade strings per variant, a term, its definition, a soc text, a sign
 * text and a meddraCode. Each field has one getter and one setter that read or write it directly,
 * with no validation or conversion, so unset strings stay null and unset ints stay 0. Its
 * categoryId and brinetorId carry the same names as the id fields of BRINETORListBean and
 * BRINETORCategoryBean, and its term and soc fields repeat theirs.
 */
package com.zensavik.dia.common.bean.tools.brinetor;

/**
 * Unlike BRINETORCategoryBean and BRINETORListBean, this class does not implement Serializable, so it
 * cannot go through Java serialization as it stands.
 */
public class BRINETORDetailBean {

    /**
     * Plain int, so it cannot represent a missing value; an unset id reads as 0.
     */
    private int categoryId;
    private int brinetorId;
    /**
     * Grades are five separate fields per variant rather than an array, so code that walks them
     * must name each getter in turn, from 1 to 5.
     */
    private String gradeCn1;
    private String gradeCn2;
    private String gradeCn3;
    private String gradeCn4;
    private String gradeCn5;
    private String gradeEn1;
    private String gradeEn2;
    private String gradeEn3;
    private String gradeEn4;
    private String gradeEn5;
    private String gradeJp1;
    private String gradeJp2;
    private String gradeJp3;
    private String gradeJp4;
    private String gradeJp5;
    /**
     * Held as a String, not a number, so any leading zeros in the code are kept exactly as given.
     */
    private String meddraCode;
    /**
     * Only Cn and En variants exist for sign; there is no Jp field, unlike the grade, soc, term
     * and definition groups.
     */
    private String signCn;
    private String signEn;
    private String socCn;
    private String socEn;
    private String socJp;
    private String termCn;
    /**
     * Definition strings sit beside the term fields with no link between them other than the
     * shared Cn, En or Jp suffix.
     */
    private String termDefinitionCn;
    private String termDefinitionEn;
    private String termDefinitionJp;
    private String termEn;
    private String termJp;

    /**
     * Getters return the stored field directly; a field never set returns null for String and 0
     * for int.
     */
    public int getCategoryId() {
        return categoryId;
    }

    public int getBrinetorId() {
        return brinetorId;
    }

    public String getGradeCn1() {
        return gradeCn1;
    }

    public String getGradeCn2() {
        return gradeCn2;
    }

    public String getGradeCn3() {
        return gradeCn3;
    }

    public String getGradeCn4() {
        return gradeCn4;
    }

    public String getGradeCn5() {
        return gradeCn5;
    }

    public String getGradeEn1() {
        return gradeEn1;
    }

    public String getGradeEn2() {
        return gradeEn2;
    }

    public String getGradeEn3() {
        return gradeEn3;
    }

    public String getGradeEn4() {
        return gradeEn4;
    }

    public String getGradeEn5() {
        return gradeEn5;
    }

    public String getGradeJp1() {
        return gradeJp1;
    }

    public String getGradeJp2() {
        return gradeJp2;
    }

    public String getGradeJp3() {
        return gradeJp3;
    }

    public String getGradeJp4() {
        return gradeJp4;
    }

    public String getGradeJp5() {
        return gradeJp5;
    }

    public String getMeddraCode() {
        return meddraCode;
    }

    public String getSignCn() {
        return signCn;
    }

    public String getSignEn() {
        return signEn;
    }

    public String getSocCn() {
        return socCn;
    }

    public String getSocEn() {
        return socEn;
    }

    public String getSocJp() {
        return socJp;
    }

    public String getTermCn() {
        return termCn;
    }

    public String getTermDefinitionCn() {
        return termDefinitionCn;
    }

    public String getTermDefinitionEn() {
        return termDefinitionEn;
    }

    public String getTermDefinitionJp() {
        return termDefinitionJp;
    }

    public String getTermEn() {
        return termEn;
    }

    public String getTermJp() {
        return termJp;
    }

    /**
     * Setters store the value as given, including null or empty strings; nothing here checks that
     * the Cn, En and Jp variants of a field agree.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrinetorId(int brinetorId) {
        this.brinetorId = brinetorId;
    }

    public void setGradeCn1(String gradeCn1) {
        this.gradeCn1 = gradeCn1;
    }

    public void setGradeCn2(String gradeCn2) {
        this.gradeCn2 = gradeCn2;
    }

    public void setGradeCn3(String gradeCn3) {
        this.gradeCn3 = gradeCn3;
    }

    public void setGradeCn4(String gradeCn4) {
        this.gradeCn4 = gradeCn4;
    }

    public void setGradeCn5(String gradeCn5) {
        this.gradeCn5 = gradeCn5;
    }

    public void setGradeEn1(String gradeEn1) {
        this.gradeEn1 = gradeEn1;
    }

    public void setGradeEn2(String gradeEn2) {
        this.gradeEn2 = gradeEn2;
    }

    public void setGradeEn3(String gradeEn3) {
        this.gradeEn3 = gradeEn3;
    }

    public void setGradeEn4(String gradeEn4) {
        this.gradeEn4 = gradeEn4;
    }

    public void setGradeEn5(String gradeEn5) {
        this.gradeEn5 = gradeEn5;
    }

    public void setGradeJp1(String gradeJp1) {
        this.gradeJp1 = gradeJp1;
    }

    public void setGradeJp2(String gradeJp2) {
        this.gradeJp2 = gradeJp2;
    }

    public void setGradeJp3(String gradeJp3) {
        this.gradeJp3 = gradeJp3;
    }

    public void setGradeJp4(String gradeJp4) {
        this.gradeJp4 = gradeJp4;
    }

    public void setGradeJp5(String gradeJp5) {
        this.gradeJp5 = gradeJp5;
    }

    public void setMeddraCode(String meddraCode) {
        this.meddraCode = meddraCode;
    }

    public void setSignCn(String signCn) {
        this.signCn = signCn;
    }

    public void setSignEn(String signEn) {
        this.signEn = signEn;
    }

    public void setSocCn(String socCn) {
        this.socCn = socCn;
    }

    public void setSocEn(String socEn) {
        this.socEn = socEn;
    }

    public void setSocJp(String socJp) {
        this.socJp = socJp;
    }

    public void setTermCn(String termCn) {
        this.termCn = termCn;
    }

    public void setTermDefinitionCn(String termDefinitionCn) {
        this.termDefinitionCn = termDefinitionCn;
    }

    public void setTermDefinitionEn(String termDefinitionEn) {
        this.termDefinitionEn = termDefinitionEn;
    }

    public void setTermDefinitionJp(String termDefinitionJp) {
        this.termDefinitionJp = termDefinitionJp;
    }

    public void setTermEn(String termEn) {
        this.termEn = termEn;
    }

    public void setTermJp(String termJp) {
        this.termJp = termJp;
    }
}
