package unnamed;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Transaction;
import androidx.room.Update;

/**
 * The writes every DAO shares. An insert that meets a row with the same key leaves that row alone and
 * returns -1; insertOrUpdate then updates the row instead, in one transaction.
 */
public abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract Long insert(T item);

    @Update
    public abstract void update(T item);

    /**
     * The insert and the update run in one transaction, so no other write gets between them.
     */
    @Transaction
    public void insertOrUpdate(T item) {
        // The Long is unboxed for the compare; -1 means the ignored conflict.
        if (insert(item) == -1) update(item);
    }
}
