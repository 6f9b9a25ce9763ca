/*
 * Groups the settings returned for one play session in a single object: room and user ids, token,
 * addresses, game names and ids, decode and display options, keys, a restart flag, a list of
 * TurnEntity entries and a list of filter commands. Every field is public and also has a get/set
 * pair, and both routes read and write the same storage. Nested types hold the structured parts:
 * message server, turn server, display, decode strategy and filter command. Nothing here validates
 * or converts values. Numeric fields read 0 and object fields read null until they are set.
 */
package com.briteto.jyengine.bs.httpEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayGameEntity {

    public int room_id;
    public int sn_user_id;
    public String token;
    public String ip;
    public String location;
    public String channel_id;
    public int sc_id;
    public String gl_ip;
    public MsgServerEntity message_server;
    public int play_type;
    public String game_name;
    public String en_game_name;
    public int game_id;
    public int bs_sc_id;
    public String game_type;
    /**
     * Held as an int, not a boolean, so any meaning beyond the raw number is left to the reader of
     * this entity.
     */
    public int force_soft_dec;
    public String bs_host;
    /**
     * A single turn server with url, user and password, kept separately from the turns list below.
     */
    public TurnServerEntity turn_server;
    public DisplayEntity display;
    public DecodeStrategyEntity decode_strategy;
    public String play_config;
    public String gl_key;
    public String user_key;
    /**
     * Also an int flag; it stays 0 when never set.
     */
    public String force_res;
    public int enable_restart;
    /**
     * Declared as ArrayList, not List, so setTurns accepts only an ArrayList.
     */
    public ArrayList<TurnEntity> turns;
    public List<FilterCommand> filter_command;


    public String getBs_host() {
        return bs_host;
    }

    public int getBs_sc_id() {
        return bs_sc_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public DecodeStrategyEntity getDecode_strategy() {
        return decode_strategy;
    }

    public DisplayEntity getDisplay() {
        return display;
    }

    public String getEn_game_name() {
        return en_game_name;
    }

    public int getEnable_restart() {
        return enable_restart;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * entity; the result is null if the list was never set.
     */
    public List<FilterCommand> getFilter_command() {
        return filter_command;
    }

    public String getForce_res() {
        return force_res;
    }

    public int getForce_soft_dec() {
        return force_soft_dec;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGl_ip() {
        return gl_ip;
    }

    public String getGl_key() {
        return gl_key;
    }

    public String getIp() {
        return ip;
    }

    public String getLocation() {
        return location;
    }

    public MsgServerEntity getMessage_server() {
        return message_server;
    }

    public String getPlay_config() {
        return play_config;
    }

    public int getPlay_type() {
        return play_type;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getSc_id() {
        return sc_id;
    }

    public int getSn_user_id() {
        return sn_user_id;
    }

    public String getToken() {
        return token;
    }

    public TurnServerEntity getTurn_server() {
        return turn_server;
    }

    /**
     * Returns the live list, not a copy; edits made through it are seen by every other holder of
     * this entity.
     */
    public ArrayList<TurnEntity> getTurns() {
        return turns;
    }

    public void setBs_host(String bs_host) {
        this.bs_host = bs_host;
    }

    public void setBs_sc_id(int bs_sc_id) {
        this.bs_sc_id = bs_sc_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDecode_strategy(DecodeStrategyEntity decode_strategy) {
        this.decode_strategy = decode_strategy;
    }

    public void setDisplay(DisplayEntity display) {
        this.display = display;
    }

    public void setEn_game_name(String en_game_name) {
        this.en_game_name = en_game_name;
    }

    public void setEnable_restart(int enable_restart) {
        this.enable_restart = enable_restart;
    }

    /**
     * Stores the caller's list reference as is, with no copy; null is accepted.
     */
    public void setFilter_command(List<FilterCommand> filter_command) {
        this.filter_command = filter_command;
    }

    public void setForce_res(String force_res) {
        this.force_res = force_res;
    }

    public void setForce_soft_dec(int force_soft_dec) {
        this.force_soft_dec = force_soft_dec;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setGl_ip(String gl_ip) {
        this.gl_ip = gl_ip;
    }

    public void setGl_key(String gl_key) {
        this.gl_key = gl_key;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessage_server(MsgServerEntity message_server) {
        this.message_server = message_server;
    }

    public void setPlay_config(String play_config) {
        this.play_config = play_config;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public void setSn_user_id(int sn_user_id) {
        this.sn_user_id = sn_user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTurn_server(TurnServerEntity turn_server) {
        this.turn_server = turn_server;
    }

    /**
     * Same as setFilter_command: the reference is kept, so later changes by the caller show up
     * here.
     */
    public void setTurns(ArrayList<TurnEntity> turns) {
        this.turns = turns;
    }

    /**
     * The only nested type that is static, so it can be built without a PlayGameEntity, and the
     * only one that implements Serializable. The other nested types are inner classes bound to an
     * enclosing instance.
     */
    public static class FilterCommand implements Serializable {
        public String getRet_data() {
            return ret_data;
        }

        public int getSort() {
            return sort;
        }

        public void setRet_data(String ret_data) {
            this.ret_data = ret_data;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Only stored here; this class never sorts filter_command by it.
         */
        public int sort;
        public String ret_data;
    }
    /**
     * Inner class holding the message server url and its own token, separate from the outer token
     * field.
     */
    public class MsgServerEntity {

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String url;
        public String token;
    }

    /**
     * Inner class holding url, user and password as plain strings, each null until set.
     */
    public class TurnServerEntity {

        public String getPassword() {
            return password;
        }

        public String getUrl() {
            return url;
        }

        public String getUser() {
            return user;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String url;
        public String user;
        public String password;
    }

    /**
     * Every display value, including fps and bit rates, is kept as a String, so callers must parse
     * any number they need.
     */
    public class DisplayEntity {

        public String grade;
        public String pixel;
        public String fps;
        public String max_bit_rate;
        public String min_bit_rate;

        public String getFps() {
            return fps;
        }

        public String getGrade() {
            return grade;
        }

        public String getMax_bit_rate() {
            return max_bit_rate;
        }

        public String getMin_bit_rate() {
            return min_bit_rate;
        }

        public String getPixel() {
            return pixel;
        }

        public void setFps(String fps) {
            this.fps = fps;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setMax_bit_rate(String max_bit_rate) {
            this.max_bit_rate = max_bit_rate;
        }

        public void setMin_bit_rate(String min_bit_rate) {
            this.min_bit_rate = min_bit_rate;
        }

        public void setPixel(String pixel) {
            this.pixel = pixel;
        }
    }

    /**
     * Pairs a format string with an int type code; no mapping between the two is made here.
     */
    public class DecodeStrategyEntity {

        public String decode_format;
        public int decode_type;

        public String getDecode_format() {
            return decode_format;
        }

        public int getDecode_type() {
            return decode_type;
        }

        public void setDecode_format(String decode_format) {
            this.decode_format = decode_format;
        }

        public void setDecode_type(int decode_type) {
            this.decode_type = decode_type;
        }
    }
}
