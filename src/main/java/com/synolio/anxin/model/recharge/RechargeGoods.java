/*
 * Bean for the recharge amount list: goods holds AmountData rows, integral_deduction is kept as a
 * String and ratio as an int.
 */
package com.synolio.anxin.model.recharge;

import java.util.List;

/**
 * Recharge denominations with the user's point deduction; ratio is a percentage of the price.
 */
public class RechargeGoods {

    private List<AmountData> goods;
    private String integral_deduction;
    /**
     * As an int this holds only whole values, while integral_deduction must be parsed from text.
     */
    private int ratio;

    public List<AmountData> getGoods() {
        return goods;
    }

    public void setGoods(List<AmountData> goods) {
        this.goods = goods;
    }

    public String getIntegral_deduction() {
        return integral_deduction;
    }

    public void setIntegral_deduction(String integral_deduction) {
        this.integral_deduction = integral_deduction;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
