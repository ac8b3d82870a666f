package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Default implementation of [SupportSQLiteStatement] that delegates all calls to the given
 * [SQLiteStatement].
 *
 * @constructor Creates a wrapper around a framework [SQLiteStatement].
 * @param delegate The delegate.
 */
internal class f_2(private val delegate: SQLiteStatement) :
    e_2(delegate), SupportSQLiteStatement {

    /**
     * Each method returns the framework statement's result as is, so SQLiteStatement's row ids,
     * affected counts and exceptions reach callers unchanged.
     */
    override fun executeInsert(): Long {
        return delegate.executeInsert()
    }
    override fun simpleQueryForLong(): Long {
        return delegate.simpleQueryForLong()
    }
    override fun simpleQueryForString(): String? {
        return delegate.simpleQueryForString()
    }

    override fun execute() {
        delegate.execute()
    }

    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }
}
