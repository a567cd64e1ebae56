/*
 * Container that groups three parts of a repair detail: the BaseData order, a SayData with comment
 * text and a float score, and a PlanData with plan text and images. The two nested classes are
 * static, so they can be created and filled without an outer instance, and each of the three parts
 * stays null until set.
 */
package com.synolio.anxin.model.repair;

import java.util.List;

/**
 * Repair order detail with the tenant's evaluation and the maintenance plan, either may be null.
 */
public class RepairDetailData {

    private BaseData data;
    private SayData sayData;
    private PlanData planData;

    public BaseData getData() {
        return data;
    }

    public void setData(BaseData data) {
        this.data = data;
    }

    public SayData getSayData() {
        return sayData;
    }

    public void setSayData(SayData sayData) {
        this.sayData = sayData;
    }

    public PlanData getPlanData() {
        return planData;
    }

    public void setPlanData(PlanData planData) {
        this.planData = planData;
    }

    public static class SayData {

        private String text;
        /**
         * score is a float, so fractional ratings such as 4.5 fit.
         */
        private float score;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }

    public static class PlanData {

        private String plan;
        /**
         * Image entries are Strings, as in BaseData.img.
         */
        private List<String> img;

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
