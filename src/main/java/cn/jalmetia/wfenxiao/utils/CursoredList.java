package cn.jalmetia.wfenxiao.utils;

import java.util.ArrayList;

/**
 * One page of a list answer. ApiHelper fills it from next_cursor, previous_cursor and
 * total_number; a next cursor of 0 means there is no further page.
 */
public class CursoredList<T> extends ArrayList<T> {
    private long nextCursor;
    private long previousCursor;
    private int totalNumber;

    public long getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    public void setPreviousCursor(long previousCursor) {
        this.previousCursor = previousCursor;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
