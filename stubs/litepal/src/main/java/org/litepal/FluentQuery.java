// Local replacement of LitePal's fluent query (see LitePal): where / order / find over SQLite.
package org.litepal;

import java.util.List;

public class FluentQuery {
    String where;
    String[] whereArgs;
    String order;

    FluentQuery(String where, String[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, this);
    }
}
