// Local replacement of LitePal (an Android ORM, JCenter-only): the base class of the app's LitePal
// models. Each public or private instance field of a model is a column of the table named after
// the model's class.
package org.litepal.crud;

public class LitePalSupport {
    /** The row id, filled in when the model is read from the database. */
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the model as a new row of its table (LitePal.save); false when the insert fails. */
    public boolean save() {
        baseObjId = org.litepal.LitePal.insert(this);
        return baseObjId != -1;
    }
}
