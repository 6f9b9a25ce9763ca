package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

/**
 * The user's progress on one task of the task centre: the task (taskId, type), how often it was
 * done (count), its state and any extra value the task reports.
 */
@Keep
public class TaskProgress {
    private Integer taskId = 0;
    private Integer type = 0;
    private Integer count = 0;
    private Integer status = 0;
    private String extra;

    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer taskId) { this.taskId = taskId; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
