/*
 * Wraps a framework SQLiteProgram and forwards each SupportSQLiteProgram bind, clear and close
 * call to it unchanged, with SQLite's 1-based parameter indices. It is open so f_2 can extend it
 * over the same delegate.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

open class e_2(private val delegate: SQLiteProgram) : SupportSQLiteProgram {

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun clearBindings() {
        delegate.clearBindings()
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun close() {
        delegate.close()
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }
}
