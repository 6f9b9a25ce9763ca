/*
 * Enumerates the two roles a member can hold in a multiplayer room; each constant overrides
 * toString to give a lowercase name.
 */
package com.tencent.tcgsdk.api.multiplayer;

import androidx.annotation.NonNull;

/**
 * 该类用于表示在多人房间中角色的类型。
 */
public enum Role {
    /**
     * 观众角色。
     */
    VIEWER {
        @NonNull
        @Override
        public final String toString() {
            return "viewer";
        }
    },

    /**
     * 玩家角色。
     */
    PLAYER {
        @NonNull
        @Override
        public final String toString() {
            return "player";
        }
    },
}
