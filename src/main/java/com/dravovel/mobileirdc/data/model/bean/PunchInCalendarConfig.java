package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One day of the punch-in (clock-in) calendar: its date and day of the month, its state (0 none,
 * 1 to be claimed, 2 claimed), the text and icon shown, and the rewards of the day. Blank grid
 * cells have an empty date.
 */
@Keep
public class PunchInCalendarConfig {
    private Integer status = 0;
    private String date = "";
    private Integer day = 0;
    private String description = "";
    private String icon = "";
    private List<WelfareSignBean.WelfareSignGroup.WelfareSignReward> rewards;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public Integer getDay() { return day; }
    public void setDay(Integer day) { this.day = day; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public List<WelfareSignBean.WelfareSignGroup.WelfareSignReward> getRewards() { return rewards; }
    public void setRewards(List<WelfareSignBean.WelfareSignGroup.WelfareSignReward> rewards) { this.rewards = rewards; }
}
