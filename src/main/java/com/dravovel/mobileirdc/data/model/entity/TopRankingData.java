/*
 * Holds one home-page ranking module from the spread-record list together with the ranking entries
 * shown under it. It is a plain mutable holder: fields are set through the two-argument
 * constructor or the setters and read back unchanged through the getters.
 */
package com.dravovel.mobileirdc.data.model.entity;

import androidx.annotation.Keep;

import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData;

import java.util.ArrayList;
import java.util.List;

/**
 * A home ranking module with its rankings, one menu each.
 */
@Keep
public class TopRankingData {
    private SpareadRecordListData.SpareadRecord.SpareadModule spareadModule;
    /**
     * Starts empty, so an instance built with the no-argument constructor returns an empty list,
     * not null; the constructor and setter replace it with whatever is passed, null included.
     */
    private List<TopRankingInfoBean.DataDTO> topRankingData = new ArrayList<>();

    public TopRankingData() {
    }

    public TopRankingData(SpareadRecordListData.SpareadRecord.SpareadModule spareadModule,
                          List<TopRankingInfoBean.DataDTO> topRankingData) {
        this.spareadModule = spareadModule;
        this.topRankingData = topRankingData;
    }

    public SpareadRecordListData.SpareadRecord.SpareadModule getSpareadModule() {
        return spareadModule;
    }

    public void setSpareadModule(SpareadRecordListData.SpareadRecord.SpareadModule spareadModule) {
        this.spareadModule = spareadModule;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show in this object.
     */
    public List<TopRankingInfoBean.DataDTO> getTopRankingData() {
        return topRankingData;
    }

    public void setTopRankingData(List<TopRankingInfoBean.DataDTO> topRankingData) {
        this.topRankingData = topRankingData;
    }
}
