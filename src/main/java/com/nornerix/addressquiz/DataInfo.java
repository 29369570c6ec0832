/*
 * Holds one quiz entry: its index, kind, group, answer, two hints, four detail texts and an
 * answered flag. Everything is fixed by the constructor except status, the only mutable field,
 * which the answer dialog sets to true after a correct answer so that points are given once and
 * the list shows the answer.
 */
package com.nornerix.addressquiz;

public class DataInfo {

    /**
     * These defaults are always overwritten by the constructor.
     */
    private Integer index = -1;
    private Integer kind = -1;
    private Integer group = -1;
    private String answer = "";
    private String hint1 = "";
    private String hint2 = "";
    private String detail1 = "";
    private String detail1sub = "";
    private String detail2 = "";
    private String detail3 = "";
    /**
     * False until answered; read to decide the points awarded and whether the answer and Wikipedia
     * link are shown.
     */
    private boolean status = false;

    public DataInfo(Integer index, Integer kind, Integer group, String answer, String hint1, String hint2,
                    String detail1, String detail1sub, String detail2, String detail3, boolean status) {

        this.index = index;
        this.kind = kind;
        this.group = group;
        this.answer = answer;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.detail1 = detail1;
        this.detail1sub = detail1sub;
        this.detail2 = detail2;
        this.detail3 = detail3;
        this.status = status;
    }

    public Integer getIndex() {
        return this.index;
    }

    public Integer getKind() {
        return this.kind;
    }

    public Integer getGroup() {
        return this.group;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getHint1() {
        return this.hint1;
    }

    public String getHint2() {
        return this.hint2;
    }

    public String getDetail1() {
        return this.detail1;
    }

    public String getDetail1Sub() {
        return this.detail1sub;
    }

    public String getDetail2() {
        return this.detail2;
    }

    public String getDetail3() {
        return this.detail3;
    }

    public boolean getStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
