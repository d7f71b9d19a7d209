package unnamed

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * An empty hook where the Kotlin type rules reject a null db; spec is never used.
 */
class DatabaseMigrationHelper {
    companion object {
        /** Default post-migration hook: does nothing beyond requiring a non-null database. */
        @JvmStatic
        fun requireDatabase(spec: AutoMigrationSpec?, db: SupportSQLiteDatabase) {
        }
    }
}
