/*
 * Counts exposures of content views and keeps the last exposure time of ads, which isFiltered
 * compares against a 24-hour window. init or bindContent map each content id to a sparead id and
 * add a record to that sparead's list, and setCurrentSparead picks which sparead is counted. Views
 * call onExposure when their data is set or they detach: it updates the record and count and, for
 * ads the strategy allows, writes the current time to the exposure_count preferences.
 * reportExposure writes that time directly, and all of this state lives in one lazily built
 * singleton.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dravovel.mobileirdc.app.base.AppDatabase;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ExposureHelper {
    private final String tag = "ExposureHelper";
    private static ExposureHelper instance;
    private static final String LOCK_KEY = "lock";
    /**
     * SharedPreferences file "exposure_count" holding one ad timestamp per key from
     * genExposureKey2.
     */
    private SPUtils exposureCache;
    private ExposureHelper() {
        exposureCache = SPUtils.getInstance("exposure_count");
    }

    private void resetKey(String key) {
        SPStaticUtils.put(key, 0, exposureCache);
    }

    /**
     * Returns "AD_interaction__" plus the id, e.g. "AD_interaction__7", only when the user info
     * query returns non-null; a null key means nothing is written and isFiltered returns false.
     */
    private String genExposureKey2(int id) {
        String key = null;
        Object userInfo = AppDatabase.Companion.getInstance().userInfoDao().getUserInfoDataByNull();
        if (userInfo != null) {
            key = "AD_interaction__" + id;
        }

        String data = "genExposureKey() key=" + key;
        return key;
    }

    /**
     * Built lazily; the second null check inside the lock keeps two threads that both saw null
     * from each constructing one.
     */
    public static ExposureHelper getInstance() {
        if (instance == null) {
            synchronized (LOCK_KEY) {
                if (instance == null) {
                    instance = new ExposureHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 保存当前时间为广告曝光时间
     */
    private void recordExposureInternal2(int id) {
        long currentTime = System.currentTimeMillis();
        String key = genExposureKey2(id);
        if (key != null) {
            // Written with commit; a null key writes nothing.
            SPStaticUtils.put(key, currentTime, true, exposureCache);
            String data = "recordExposureInternal() succ: id=" + id;
        }
    }

    private void recordTimedExposure(int id) {
        long curTime = System.currentTimeMillis();
        recordExposureInternal2(id);
    }

    /**
     * Rebinding a content id replaces its sparead mapping but appends another record, and
     * onExposure only touches the first record with that id.
     */
    public void bindContent(int contentId, int spareadId) {
        this.contentSpareadIds.put(contentId, spareadId);
        List<ExposureRecord> list = spareadRecords.get(spareadId);
        if (list == null) {
            list = new ArrayList<>();
            spareadRecords.put(spareadId, list);
        }
        list.add(new ExposureRecord(contentId, false));
    }

    /**
     * These ids are timestamped only while the strategy is exactly.
     */
    public void addExactlyContentId2(int contentId) {
        String data = "addExactlyContentId() contentId=" + contentId;
        exactlyContentIds.add(contentId);
    }

    /**
     * 清除所有广告曝光记录
     */
    public void clearAll() {
        SPStaticUtils.clear(true, exposureCache);
    }

    /**
     * Maps 1 to game, 2 to ad and any other value to module.
     */
    public ExposureData createExposureData(int type, int exposureId, String exposureName) {
        ExposureType exposureType = ExposureType.fromValue(type);
        return new ExposureData(exposureId, exposureType, exposureName);
    }

    /**
     * Ignored unless the content is bound to the current sparead. Each attach raises its count; a
     * detach only updates the attached state. Only ads are then timestamped, according to the strategy.
     */
    public void onExposure(ExposureData exposureData, boolean attach) {
        if (exposureData == null) {
            return;
        }
        int contentId = exposureData.getExposureId();
        Integer spareadId = contentSpareadIds.get(contentId);
        // currentSpareadId starts at 0, so until setCurrentSparead runs only content bound to
        // sparead 0 counts.
        if (spareadId == null || currentSpareadId != spareadId) {
            return;
        }
        // Not null here: both paths that map a content id to a sparead also create that sparead's
        // list.
        List<ExposureRecord> recordList = spareadRecords.get(currentSpareadId);
        int exposureCount = 0;
        // Example: two attaches of id 5 make its count 1 then 2; a detach sets attached false and
        // leaves the count at 2.
        for (int i = 0; i < recordList.size(); i++) {
            ExposureRecord record = recordList.get(i);
            if (record.getContentId() == contentId) {
                record.setAttached(attach);
                if (!attach) {
                    break;
                }
                Integer count = exposedCounts.get(contentId);
                if (count == null) {
                    count = 0;
                }
                exposureCount = count + 1;
                exposedCounts.put(contentId, exposureCount);
                break;
            }
        }
        if (exposureData.getType() != ExposureType.ad) {
            return;
        }
        // Zero means no record matched contentId or the view was detached, so nothing is timestamped.
        if (exposureCount < 1) {
            return;
        }

        // Under exactly, an ad missing from exactlyContentIds is still counted but gets no
        // timestamp.
        if (strategy == ExposureStrategy.all) {
            recordTimedExposure(contentId);
        } else if (strategy == ExposureStrategy.exactly && exactlyContentIds.contains(contentId)) {
            recordTimedExposure(contentId);
        }
    }

    public boolean isFiltered(int id) {
        String log = "filter(): id=" + id;

        final String key = genExposureKey2(id);
        if (key == null) {
            // 游客
            return false;
        }

        // A missing time reads as 0, far outside the window, so ads with no stored time pass.
        final long lastExposureTime = SPStaticUtils.getLong(key, 0L, exposureCache);
        final long now = System.currentTimeMillis();

        final String aLog = "filter,id=" + id + ",aLong=" + lastExposureTime;

        // Filtered within 86,400,000 ms of the last exposure: a time 30 hours old is 108,000,000
        // ms away and is not filtered.
        if (now - lastExposureTime <= 24 * 60 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    public void recordExposure(int id) {
        recordTimedExposure(id);
    }

    public SPUtils getCache() {
        return exposureCache;
    }

    private boolean initialized = false;
    /**
     * Attach count per content id; cleared only by init.
     */
    private HashMap<Integer, Integer> exposedCounts = new HashMap<>();
    /**
     * Records per sparead id, alongside contentSpareadIds mapping each content id to one sparead.
     */
    private HashMap<Integer, List<ExposureRecord>> spareadRecords = new HashMap<>();
    private HashMap<Integer, Integer> contentSpareadIds = new HashMap<>();
    private int currentSpareadId;
    private ExposureStrategy strategy = ExposureStrategy.all;
    private HashSet<Integer> exactlyContentIds = new HashSet<>();
    private HashMap<Integer, Integer> contentCounts = new HashMap<>();

    /**
     * Resets the counts but keeps existing mappings and records, appending one unattached record
     * per list entry.
     */
    public void init(List<SpareadRecordListData.SpareadRecord> list) {
        LogUtils.i("ExposureHelper init start");
        exposedCounts.clear();
        for (int i = 0; i < list.size(); i++) {
            SpareadRecordListData.SpareadRecord record = list.get(i);
            contentSpareadIds.put(record.getId(), record.getSpareadId());
            List<ExposureRecord> records = spareadRecords.get(record.getSpareadId());
            if (records == null) {
                records = new ArrayList<>();
                spareadRecords.put(record.getSpareadId(), records);
            }
            records.add(new ExposureRecord(record.getId(), false));
        }
        initialized = true;
    }

    /**
     * Same int mapping as createExposureData; only a code of 2 becomes ad and is stored.
     */
    public void reportExposureByKind(int type, int exposureId, String exposureName) {
        ExposureType exposureType = ExposureType.fromValue(type);
        reportExposure(exposureType, exposureId, exposureName);
    }

    public void reportExposure(ExposureType exposureType, int exposureId, String exposureName) {
        LogUtils.i("type=" + exposureType + ",exposureId=" + exposureId + ",exposureName=" + exposureName);
        if (exposureType == ExposureType.ad) {
            // This default-store entry has a single underscore; the time is also stored in
            // exposureCache under genExposureKey2's key, which isFiltered reads.
            SPStaticUtils.put("AD_interaction_" + exposureId, System.currentTimeMillis());
            recordExposureInternal2(exposureId);
        }
    }

    /**
     * From now on onExposure counts only content bound to this sparead.
     */
    public void setCurrentSparead(int spareadId) {
        currentSpareadId = spareadId;
        List<ExposureRecord> records = spareadRecords.get(spareadId);
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                ExposureRecord record = records.get(i);
                boolean attached = record.isAttached();
            }
        }
    }

    /**
     * Returns the singleton so calls can be chained.
     */
    public ExposureHelper setStrategy(ExposureStrategy strategy) {
        this.strategy = strategy;
        return instance;
    }
}
