// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Game save files kept in the cloud. */
public interface IGameArchive {
    /** Progress of loading and saving a game archive. */
    interface IArchiveListener {
        void onLoadGameArchive(int status, String userId, String gameId, String name, String url,
                               String saveType, String categoryId, long archiveSize, long loadedSize);

        void onSaveGameArchive(int status, String userId, String gameId, String name, String md5,
                               String saveType, String categoryId, long archiveSize, long savedSize);
    }
}
