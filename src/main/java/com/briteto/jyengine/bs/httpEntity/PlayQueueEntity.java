/*
 * Holds two ints for a queue entry, queue_pos and play_queue_id, each 0 until set, with plain
 * getters and setters.
 */
package com.briteto.jyengine.bs.httpEntity;

public class PlayQueueEntity {

    public int queue_pos;
    public int play_queue_id;

    public int getPlay_queue_id() {
        return play_queue_id;
    }

    public int getQueue_pos() {
        return queue_pos;
    }

    public void setPlay_queue_id(int play_queue_id) {
        this.play_queue_id = play_queue_id;
    }

    public void setQueue_pos(int queue_pos) {
        this.queue_pos = queue_pos;
    }
}
