/*
 * Models the ad configuration as Gson reads it from JSON, with one nested bean per ad kind under
 * the keys screen_ad, interstitial_ad, information_ad and incentive_ad. Each nested bean is a
 * plain holder of getters and setters with no logic, so callers read switches and limits straight
 * off it. Any section missing from the JSON stays null, and inside a section a missing is_open
 * stays a null Boolean while a missing int field stays zero, so callers should check for null
 * before unboxing.
 */
package com.ralvolio.translator.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppAdConfigBean {

    /**
     * Each SerializedName ties a field to its JSON key, so renaming a Java field is harmless but
     * changing a key string breaks parsing of existing configs.
     */
    @SerializedName("screen_ad")
    private ScreenAdBean screenAd;
    @SerializedName("interstitial_ad")
    private InterstitialAdBean interstitialAd;
    @SerializedName("information_ad")
    private InformationAdBean informationAd;
    @SerializedName("incentive_ad")
    private IncentiveAdBean incentiveAd;

    public IncentiveAdBean getIncentiveAd() {
        return incentiveAd;
    }

    public InformationAdBean getInformationAd() {
        return informationAd;
    }

    public InterstitialAdBean getInterstitialAd() {
        return interstitialAd;
    }

    public ScreenAdBean getScreenAd() {
        return screenAd;
    }

    public void setIncentiveAd(IncentiveAdBean incentiveAd) {
        this.incentiveAd = incentiveAd;
    }

    public void setInformationAd(InformationAdBean informationAd) {
        this.informationAd = informationAd;
    }

    public void setInterstitialAd(InterstitialAdBean interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setScreenAd(ScreenAdBean screenAd) {
        this.screenAd = screenAd;
    }

    /**
     * Settings for the screen ad; the wait time arrives as a String, so any numeric use has to
     * parse it and handle a malformed or null value.
     */
    public static class ScreenAdBean {

        @SerializedName("wait_time")
        private String waitTime;
        @SerializedName("is_open")
        private Boolean isOpen;
        /**
         * Public and without accessors, unlike its siblings, and it does not appear in the
         * toString output.
         */
        @SerializedName("is_first_show")
        public Boolean isFirstShow;

        public Boolean getIsOpen() {
            return isOpen;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public void setIsOpen(Boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setWaitTime(String waitTime) {
            this.waitTime = waitTime;
        }

        @NonNull
        @Override
        public String toString() {
            return "ScreenAdBean{" +
                    "waitTime='" + waitTime + '\'' +
                    ", isOpen=" + isOpen +
                    '}';
        }
    }

    /**
     * Settings for the interstitial ad: a daily count, an on switch and an interval kept as a
     * String.
     */
    public static class InterstitialAdBean {

        /**
         * Primitive int, so an absent number_per_day reads as zero rather than null.
         */
        @SerializedName("number_per_day")
        private int numberPerDay;
        @SerializedName("is_open")
        private Boolean isOpen;
        @SerializedName("interval_time")
        private String intervalTime;

        public String getIntervalTime() {
            return intervalTime;
        }

        /**
         * Boxed, so it may be null; unboxing it straight into a boolean throws when is_open was
         * absent.
         */
        public Boolean getIsOpen() {
            return isOpen;
        }

        public int getNumberPerDay() {
            return numberPerDay;
        }

        public void setIntervalTime(String intervalTime) {
            this.intervalTime = intervalTime;
        }

        public void setIsOpen(Boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setNumberPerDay(int numberPerDay) {
            this.numberPerDay = numberPerDay;
        }

        @NonNull
        @Override
        public String toString() {
            return "InterstitialAdBean{" +
                    "numberPerDay=" + numberPerDay +
                    ", isOpen=" + isOpen +
                    ", intervalTime='" + intervalTime + '\'' +
                    '}';
        }
    }

    /**
     * Settings for the information ad, which carries only the on switch.
     */
    public static class InformationAdBean {

        @SerializedName("is_open")
        private Boolean isOpen;

        public Boolean getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(Boolean isOpen) {
            this.isOpen = isOpen;
        }

        @NonNull
        @Override
        public String toString() {
            return "InformationAdBean{" +
                    "isOpen=" + isOpen +
                    '}';
        }
    }

    //激励广告
    public static class IncentiveAdBean {
        //奖励积分
        @SerializedName("reward_number")
        private int rewardNumber;
        //每天看广告数
        @SerializedName("number_per_day")
        private int numberPerDay;
        //界面按钮文案
        @SerializedName("btn_text")
        private String btnText;
        //是否开启
        @SerializedName("is_open")
        private Boolean isOpen;

        /**
         * Text meant for the incentive button; null when btn_text is absent from the JSON.
         */
        public String getBtnText() {
            return btnText;
        }

        public Boolean getIsOpen() {
            return isOpen;
        }

        public int getNumberPerDay() {
            return numberPerDay;
        }

        /**
         * Reward amount for one incentive view, zero when reward_number is absent.
         */
        public int getRewardNumber() {
            return rewardNumber;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setIsOpen(Boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setNumberPerDay(int numberPerDay) {
            this.numberPerDay = numberPerDay;
        }

        public void setRewardNumber(int rewardNumber) {
            this.rewardNumber = rewardNumber;
        }

        @NonNull
        @Override
        public String toString() {
            return "IncentiveAdBean{" +
                    "rewardNumber=" + rewardNumber +
                    ", isOpen=" + isOpen +
                    ", numberPerDay=" + numberPerDay +
                    ", btnText='" + btnText + '\'' +
                    '}';
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Nested beans print through their own toString, and an absent section shows as null.
        return "AppAdConfigBean{" +
                "incentiveAd=" + incentiveAd +
                ", screenAd=" + screenAd +
                ", interstitialAd=" + interstitialAd +
                ", informationAd=" + informationAd +
                '}';
    }
}
