// Small replacement for the ActiveAndroid ORM (not served): new Select().from(X.class) starts a row query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
