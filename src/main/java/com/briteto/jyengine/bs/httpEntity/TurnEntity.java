/*
 * Holds four strings for one turn entry: id, url, user and password, each null until set.
 * PlayGameEntity keeps an ArrayList of these in its turns field, next to its single turn_server
 * entry.
 */
package com.briteto.jyengine.bs.httpEntity;

public class TurnEntity {

    public String turn_id;
    public String turn_password;
    public String turn_url;
    public String turn_user;

    public String getTurn_id() {
        return turn_id;
    }

    public String getTurn_password() {
        return turn_password;
    }

    public String getTurn_url() {
        return turn_url;
    }

    public String getTurn_user() {
        return turn_user;
    }

    public void setTurn_id(String turn_id) {
        this.turn_id = turn_id;
    }

    public void setTurn_password(String turn_password) {
        this.turn_password = turn_password;
    }

    public void setTurn_url(String turn_url) {
        this.turn_url = turn_url;
    }

    public void setTurn_user(String turn_user) {
        this.turn_user = turn_user;
    }
}
