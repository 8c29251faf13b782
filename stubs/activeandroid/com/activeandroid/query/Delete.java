// Small replacement for the ActiveAndroid ORM (not served): new Delete().from(X.class) starts a row delete.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
