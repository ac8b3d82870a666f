package androidx.sqlite.db.framework

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * An implementation of [SupportSQLiteOpenHelper.Factory] that creates
 * instances of [default implementation][FrameworkSQLiteOpenHelper] based on
 * the Android Framework.
 */
class d_2 : SupportSQLiteOpenHelper.Factory {
    override fun create(
        configuration: SupportSQLiteOpenHelper.Configuration
    ): SupportSQLiteOpenHelper {
        // Each call builds a new helper, passing on only the context, name, callback and the two
        // flags from the configuration.
        return FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }
}
