/*
 * Holds four point totals for a user as boxed Integer values behind getter and setter pairs.
 */
package com.pelrolia.gaokaoexam.bean;

public class IntegralUserBean {

    /**
     * Boxed Integer, so each field can be null; assigning a getter result to an int unboxes it and
     * throws NullPointerException when nothing was set.
     */
    private Integer integral; //当前积分
    private Integer sumIntegral;//总积分
    private Integer deductionIntegral;//可抵扣积分
    private Integer frozenIntegral;//冻结积分

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getSumIntegral() {
        return sumIntegral;
    }

    public void setSumIntegral(Integer sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public Integer getDeductionIntegral() {
        return deductionIntegral;
    }

    public void setDeductionIntegral(Integer deductionIntegral) {
        this.deductionIntegral = deductionIntegral;
    }

    public Integer getFrozenIntegral() {
        return frozenIntegral;
    }

    public void setFrozenIntegral(Integer frozenIntegral) {
        this.frozenIntegral = frozenIntegral;
    }
}
