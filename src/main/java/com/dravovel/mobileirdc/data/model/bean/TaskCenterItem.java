package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

/**
 * One task of the task centre; status 1 is a task waiting for the user. The server gives the task
 * (taskId, taskType, actionType, targetCount); the app fills in the user's progress (finishCount,
 * finishExtra, progress, state) and whether its button is enabled.
 */
@Keep
public class TaskCenterItem {
    private int status = 0;
    private int taskType = 0;
    private Integer taskId = 0;
    private Integer actionType = 0;
    private Integer targetCount = 0;
    private int finishCount = 0;
    private String finishExtra;
    private Integer progress = 0;
    private Integer state = 0;
    private boolean buttonEnabled = false;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getTaskType() { return taskType; }
    public void setTaskType(int taskType) { this.taskType = taskType; }
    public Integer getTaskId() { return taskId; }
    public void setTaskId(Integer taskId) { this.taskId = taskId; }
    public Integer getActionType() { return actionType; }
    public void setActionType(Integer actionType) { this.actionType = actionType; }
    public Integer getTargetCount() { return targetCount; }
    public void setTargetCount(Integer targetCount) { this.targetCount = targetCount; }
    public int getFinishCount() { return finishCount; }
    public void setFinishCount(int finishCount) { this.finishCount = finishCount; }
    public String getFinishExtra() { return finishExtra; }
    public void setFinishExtra(String finishExtra) { this.finishExtra = finishExtra; }
    public Integer getProgress() { return progress; }
    public void setProgress(Integer progress) { this.progress = progress; }
    public Integer getState() { return state; }
    public void setState(Integer state) { this.state = state; }
    public boolean getButtonEnabled() { return buttonEnabled; }
    public void setButtonEnabled(Boolean buttonEnabled) { this.buttonEnabled = Boolean.TRUE.equals(buttonEnabled); }
}
