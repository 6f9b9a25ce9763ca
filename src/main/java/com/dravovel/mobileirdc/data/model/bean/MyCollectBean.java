/*
 * Holds one collected-game record: its own id, timestamps, Pay value, game id and user id, plus a
 * nested GameBean carrying the full game details. Nearly every member is a field with a plain
 * getter and setter. The exceptions are three GameBean getters that reuse existing fields as a
 * list row's title, text and image. Both classes are Serializable, so a record and its embedded
 * game travel together when written to a Bundle or stream. @Keep keeps the outer class from being
 * stripped when code is minified.
 */
package com.dravovel.mobileirdc.data.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MyCollectBean implements Serializable {

    private int ID;
    private String CreatedAt;
    private String UpdatedAt;
    /**
     * DeletedAt is typed Object, so it holds whatever value was assigned and is null when unset;
     * callers must check its runtime type before casting.
     */
    private Object DeletedAt;
    /**
     * Pay is a plain int with no range check, and 0 is also its default when never set.
     */
    private int Pay;
    /**
     * GameId is stored separately from Game.id, and nothing in this class keeps the two equal.
     */
    private int GameId;
    private String UserId;
    /**
     * Game is null until set, and getGame returns it unchecked, so callers must null-check before
     * reading the game's fields.
     */
    private GameBean Game;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(String CreatedAt) {
        this.CreatedAt = CreatedAt;
    }

    public String getUpdatedAt() {
        return UpdatedAt;
    }

    public void setUpdatedAt(String UpdatedAt) {
        this.UpdatedAt = UpdatedAt;
    }

    public Object getDeletedAt() {
        return DeletedAt;
    }

    public void setDeletedAt(Object DeletedAt) {
        this.DeletedAt = DeletedAt;
    }

    public int getPay() {
        return Pay;
    }

    public void setPay(int Pay) {
        this.Pay = Pay;
    }

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int GameId) {
        this.GameId = GameId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public GameBean getGame() {
        return Game;
    }

    public void setGame(GameBean Game) {
        this.Game = Game;
    }

    /**
     * As a static nested class, GameBean holds no reference to an outer MyCollectBean and can be
     * created or serialized on its own. When the outer record is serialized, its Game is written
     * with it.
     */
    public static class GameBean implements Serializable {

        /** The collection row's title, text and picture: the game's name, introduction and logo. */
        public String getTitle() {
            // None of the three row getters has a setter of its own; setName, setGameIntroduction1
            // and setLogo change what they return.
            return name;
        }

        /**
         * Returns only gameIntroduction1; gameIntroduction2 is never exposed through this row
         * accessor.
         */
        public String getContent() {
            return gameIntroduction1;
        }

        /**
         * Returns the plain logo, not logoDetail, logoDetail2 or logoDetail3.
         */
        public String getImageUrl() {
            return logo;
        }

        private int id;
        private String createdAt;
        private String updatedAt;
        private Object deletedAt;
        private String name;
        private String logo;
        private String logoDetail;
        private String logoDetail2;
        private String logoDetail3;
        /**
         * QQ contact details come in three number-and-link pairs, one each for Android, iOS and
         * PC; each is an independent string and may be null.
         */
        private String androidQqNumber;
        private String androidQqLink;
        private String iosQqNumber;
        private String iosQqLink;
        private String pcQqNumber;
        private String pcQqLink;
        /**
         * status, index, keyBoardId and configId are plain ints that default to 0 when never set;
         * no range is enforced here.
         */
        private int status;
        private String channel;
        private String gameIntroduction1;
        private String gameIntroduction2;
        /**
         * gameArchivePaths is a single String; nothing in this class splits it into separate
         * paths.
         */
        private String gameArchivePaths;
        private String gamePath;
        private String keyWord;
        private int index;
        private int keyBoardId;
        /**
         * appTools, gameTypes and gameTags are typed Object. For Java serialization of a GameBean
         * to succeed, any non-null value placed in them must itself be Serializable, or writing
         * fails with NotSerializableException.
         */
        private Object appTools;
        private int configId;
        private Object gameTypes;
        private Object gameTags;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The accessors for createdAt, updatedAt and deletedAt carry a 2 suffix, so code reading
         * these fields must call getCreatedAt2 and the like, not getCreatedAt.
         */
        public String getCreatedAt2() {
            return createdAt;
        }

        public void setCreatedAt2(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt2() {
            return updatedAt;
        }

        public void setUpdatedAt2(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Object getDeletedAt2() {
            return deletedAt;
        }

        public void setDeletedAt2(Object deletedAt) {
            this.deletedAt = deletedAt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogoDetail() {
            return logoDetail;
        }

        public void setLogoDetail(String logoDetail) {
            this.logoDetail = logoDetail;
        }

        public String getLogoDetail2() {
            return logoDetail2;
        }

        public void setLogoDetail2(String logoDetail2) {
            this.logoDetail2 = logoDetail2;
        }

        public String getLogoDetail3() {
            return logoDetail3;
        }

        public void setLogoDetail3(String logoDetail3) {
            this.logoDetail3 = logoDetail3;
        }

        public String getAndroidQqNumber() {
            return androidQqNumber;
        }

        public void setAndroidQqNumber(String androidQqNumber) {
            this.androidQqNumber = androidQqNumber;
        }

        public String getAndroidQqLink() {
            return androidQqLink;
        }

        public void setAndroidQqLink(String androidQqLink) {
            this.androidQqLink = androidQqLink;
        }

        public String getIosQqNumber() {
            return iosQqNumber;
        }

        public void setIosQqNumber(String iosQqNumber) {
            this.iosQqNumber = iosQqNumber;
        }

        public String getIosQqLink() {
            return iosQqLink;
        }

        public void setIosQqLink(String iosQqLink) {
            this.iosQqLink = iosQqLink;
        }

        public String getPcQqNumber() {
            return pcQqNumber;
        }

        public void setPcQqNumber(String pcQqNumber) {
            this.pcQqNumber = pcQqNumber;
        }

        public String getPcQqLink() {
            return pcQqLink;
        }

        public void setPcQqLink(String pcQqLink) {
            this.pcQqLink = pcQqLink;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getGameIntroduction1() {
            return gameIntroduction1;
        }

        public void setGameIntroduction1(String gameIntroduction1) {
            this.gameIntroduction1 = gameIntroduction1;
        }

        public String getGameIntroduction2() {
            return gameIntroduction2;
        }

        public void setGameIntroduction2(String gameIntroduction2) {
            this.gameIntroduction2 = gameIntroduction2;
        }

        public String getGameArchivePaths() {
            return gameArchivePaths;
        }

        public void setGameArchivePaths(String gameArchivePaths) {
            this.gameArchivePaths = gameArchivePaths;
        }

        public String getGamePath() {
            return gamePath;
        }

        public void setGamePath(String gamePath) {
            this.gamePath = gamePath;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getKeyBoardId() {
            return keyBoardId;
        }

        public void setKeyBoardId(int keyBoardId) {
            this.keyBoardId = keyBoardId;
        }

        public Object getAppTools() {
            return appTools;
        }

        public void setAppTools(Object appTools) {
            this.appTools = appTools;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public Object getGameTypes() {
            return gameTypes;
        }

        public void setGameTypes(Object gameTypes) {
            this.gameTypes = gameTypes;
        }

        public Object getGameTags() {
            return gameTags;
        }

        public void setGameTags(Object gameTags) {
            this.gameTags = gameTags;
        }
    }
}
